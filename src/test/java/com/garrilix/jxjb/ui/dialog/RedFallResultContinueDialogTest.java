package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The withdraw way written by HomeActivity is the one the rain dialog reads (one preference store). */
@RunWith(RobolectricTestRunner.class)
public class RedFallResultContinueDialogTest {

    // jxjb-13
    @Test
    public void showsTheWithdrawWayStoredAtLogin() {
        testsupport.ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class)
                        .putExtra("newer_red_packet_withdraw_way", 1)).setup().get();
        RedFallResultContinueDialog dialog = new RedFallResultContinueDialog(home, "5", true, type -> null);
        new XPopup.Builder(home).asCustom(dialog).show();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.withdraw_wx,
                shadowOf(dialog.getBinding().payTypeIv.getDrawable()).getCreatedFromResId());
    }
}
