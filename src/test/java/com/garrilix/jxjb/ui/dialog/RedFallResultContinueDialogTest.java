/*
 * Checks that a withdraw way given to HomeActivity at start reaches the dialog shown for the rain
 * page's "continue" result. The test starts HomeActivity with way 1, then opens HbyActivity and
 * calls its JavaScript bridge with a continue message. It then runs the main looper and expects
 * the newest dialog's pay-type image to be withdraw_wx.
 */
package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.b_walk_jxjb.base.NewJsInteraction;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The withdraw way written by HomeActivity is the one the rain dialog reads (one preference store). */
@RunWith(RobolectricTestRunner.class)
public class RedFallResultContinueDialogTest {

    // jxjb-13: the rain page's "continue" result shows the withdraw way stored at login
    @Test
    public void showsTheWithdrawWayStoredAtLogin() {
        testsupport.ServerRule.bindStepCounter();
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                .putExtra("newer_red_packet_withdraw_way", 1);
        // The home screen must be set up first, so the way is stored before the rain page reads
        // it.
        Robolectric.buildActivity(HomeActivity.class, start).setup();
        HbyActivity rain = Robolectric.buildActivity(HbyActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HbyActivity.class).putExtra("url", "http://127.0.0.1/hby")).setup().get();
        // The WebView is taken as the first child of the content view; any other layout fails this
        // cast.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) rain.findViewById(android.R.id.content)).getChildAt(0);
        ((NewJsInteraction) shadowOf(web).getJavascriptInterface("android"))
                .callNativeWithArgs("{\"type\":\"continue\",\"money\":\"5\",\"enough\":true}");
        // The continue message only queues its work, so the dialog exists only after the main
        // looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getLatestDialog is the last dialog created, so a later dialog would hide the one under
        // test.
        ImageView payType = ShadowDialog.getLatestDialog().findViewById(R.id.payTypeIv);
        assertEquals(R.mipmap.withdraw_wx, shadowOf(payType.getDrawable()).getCreatedFromResId());
    }
}
