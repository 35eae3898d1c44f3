/*
 * One test runs the launcher under the rule's server, builds whichever screen it opens and dumps
 * that screen's visible text and a PNG of its window.
 */
package com.garrilix.common.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garrilix.common.network.ApiConfig;

import testsupport.ServerRule;

/**
 * The start command (see README): starts the server replacement and the launcher the way Android
 * would (the Application first), follows the launcher to the
 * screen it opens, prints what that screen shows and writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        System.out.println("== server replacement: " + ApiConfig.getBaseUrl());
        testsupport.ServerRule.bindStepCounter();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reads the next started activity only once the splash is finishing, after it has handed
        // off.
        ServerRule.await(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the launcher opens a screen", next);
        // The screen class comes from the intent's component, so the same code builds the login
        // page or home, whichever the launcher chose.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // visible() attaches the window so the views are laid out and have a size to draw.
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().visible().get();

        View root = screen.getWindow().getDecorView();
        System.out.println("== screen: " + screenClass.getName());
        print(root);
        // createBitmap rejects a zero width or height; a root that was never laid out gives a 1 by
        // 1 bitmap instead.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // With NATIVE graphics mode this draws real pixels instead of an empty bitmap.
        root.draw(new Canvas(shot));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE returns before its children, so a
     * hidden subtree prints nothing, and empty texts are skipped.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
