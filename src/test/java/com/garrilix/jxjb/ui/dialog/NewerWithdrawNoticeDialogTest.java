package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.walk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AdConfig;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class NewerWithdrawNoticeDialogTest {

    // AdConfig.config is shared by every test of the JVM: this test runs on a config of its own
    // (nothing left by an earlier test) and gives the shared one back afterwards.
    private final AppConfigBean shared = AdConfig.config;

    @After
    public void restoreConfig() {
        AdConfig.config = shared;
    }

    // jxjb-19: the new-user double withdrawal shows the amount and the way the login page chose (WeChat);
    // when the countdown runs out the double withdrawal starts by itself, exactly once.
    @Test
    public void countdownStartsTheDoubleWithdrawalOnce() {
        AdConfig.config = new AppConfigBean();
        AdConfig.config.getUserData().setNuser_red_money("0.3");
        AdConfig.config.getUserData().setNuser_red_double_time(2);
        SpUtils.putInt("red_sign_withdraw_type", 1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        NewerWithdrawNoticeDialog dialog = new NewerWithdrawNoticeDialog(activity, 2,
                () -> { results.add("double"); return Unit.INSTANCE; },
                () -> { results.add("close"); return Unit.INSTANCE; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.3元", ((TextView) dialog.findViewById(R.id.redMoneyText)).getText().toString());
        assertEquals("翻2倍提现", ((TextView) dialog.findViewById(R.id.doubleButton)).getText().toString());
        assertEquals("2s", ((TextView) dialog.findViewById(R.id.countdownText)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShow());
        assertEquals(List.of("double"), results);
    }
}
