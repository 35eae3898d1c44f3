package com.garrilix.answer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.LiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddLifeListener;

@RunWith(RobolectricTestRunner.class)
public class AnswerQuizDialogsTest {

    private static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // answer-22: the add-life dialog offers free energy when the bean allows it; taking it reports 0 then 2 (close)
    @Test
    public void addLifeReportsTakeThenClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveBean bean = new LiveBean();
        bean.setLives(0);
        bean.setFree_power_num(2);
        bean.setFree_power_num_admin("1");
        List<Integer> actions = new ArrayList<>();
        AddLifeDialogFragment dialog = AddLifeDialogFragment.newInstance();
        dialog.setListener(new AddLifeListener() {
            @Override public void onAction(int type) { actions.add(type); }
        });
        dialog.showWithLiveBean(activity.getSupportFragmentManager(), "addLife", bean);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        TextView take = dialog.getView().findViewById(R.id.getLifeTv);
        assertEquals("免费领取体力", take.getText().toString());
        click(take);
        click(dialog.getView().findViewById(R.id.closeIv));
        assertEquals(List.of(0, 2, 1, 2), actions);
    }

    // answer-23: the guide pages forward with "下一步"; the last page's "开始闯关" closes the guide
    @Test
    public void guideWalksPagesThenCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdiomGuideDialogFragment dialog = IdiomGuideDialogFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "guide");
        shadowOf(Looper.getMainLooper()).idle();
        TextView next = dialog.getView().findViewById(R.id.guideNextTv);
        for (int i = 0; i < 3; i++) {
            assertEquals("下一步", next.getText().toString());
            click(next);
        }
        assertEquals("开始闯关", next.getText().toString());
        click(next);
        assertFalse(dialog.isShowing());
    }
}
