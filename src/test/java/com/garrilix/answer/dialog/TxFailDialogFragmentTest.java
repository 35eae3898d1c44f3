package com.garrilix.answer.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.RuleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TxFailDialogFragmentTest {

    // answer-28: the woven "again" click reaches the retry listener once within the click throttle
    @Test
    public void againClickRunsOncePerThrottleWindow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RuleBean rule = new RuleBean();
        rule.setTitle("提现失败");
        rule.setContent("账户信息有误");
        int[] retries = {0};
        TxFailDialogFragment dialog = TxFailDialogFragment.newInstance();
        dialog.setListener(() -> retries[0]++);
        dialog.showDialog(activity.getSupportFragmentManager(), "txFail", rule);
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals("提现失败", ((TextView) root.findViewById(R.id.titleTv)).getText().toString());
        View again = root.findViewById(R.id.againTv);
        again.performClick();
        again.performClick();
        assertEquals(1, retries[0]);

        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        again.performClick();
        assertEquals(2, retries[0]);
    }
}
