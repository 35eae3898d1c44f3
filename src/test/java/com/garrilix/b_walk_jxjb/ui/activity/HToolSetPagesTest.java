package com.garrilix.b_walk_jxjb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.base.NewJsInteraction;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.SpUtils;

/** The H5 settings pages and the JS bridge that hands their data back to the pages. */
@RunWith(RobolectricTestRunner.class)
public class HToolSetPagesTest {

    private static NewJsInteraction bridge(android.app.Activity page) {
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webLay)).getChildAt(0);
        return (NewJsInteraction) shadowOf(web).getJavascriptInterface("android");
    }

    // bwalk-58, bwalk-60: weight and sport saved by the page are stored, the page closes 300 ms later, and "sports" reads them back with the day's steps
    @Test
    public void infoPageSavesWeightAndSportForTheBridge() {
        SpUtils.putInt("KEY_DAY_STEP", 3456);
        HToolSetInfoActivity page = Robolectric.buildActivity(HToolSetInfoActivity.class).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webLay)).getChildAt(0);
        assertEquals("file:///android_asset/h5/index.html#/pages/index/step1", shadowOf(web).getLastLoadedUrl());

        bridge(page).callAndroidSaveData("{\"data\":{\"weight\":\"61.5\",\"sport\":\"跑步\"}}");
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.isFinishing());

        JsonObject sports = JsonParser.parseString(bridge(page).callAndroid("sports")).getAsJsonObject();
        assertEquals("61.5", sports.get("weight").getAsString());
        assertEquals("跑步", sports.get("sportsText").getAsString());
        assertEquals("3456", bridge(page).callAndroid("stepNum"));
    }

    // bwalk-59: the target page keeps what the info page saved and adds the target step
    @Test
    public void targetPageAddsTheTargetStep() {
        HToolSetInfoActivity info = Robolectric.buildActivity(HToolSetInfoActivity.class).setup().get();
        bridge(info).callAndroidSaveData("{\"data\":{\"weight\":\"70\",\"sport\":\"步行\"}}");
        HToolSetTargetActivity target = Robolectric.buildActivity(HToolSetTargetActivity.class).setup().get();
        bridge(target).callAndroidSaveData("{\"targetStep\":\"8000\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(target.isFinishing());
        JsonObject sports = JsonParser.parseString(bridge(target).callAndroid("sports")).getAsJsonObject();
        assertEquals("8000", sports.get("targetStep").getAsString());
        assertEquals("70", sports.get("weight").getAsString());
    }
}
