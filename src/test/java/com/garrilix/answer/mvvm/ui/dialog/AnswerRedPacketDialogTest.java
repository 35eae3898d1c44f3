package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class AnswerRedPacketDialogTest {

    @Rule
    public ServerRule server = new ServerRule();

    // answer-21: the countdown red packet shows the round's progress from the server; "继续闯关" reports 1 and closes
    @Test
    public void showsProgressAndConfirmReportsOne() {
        ApiServer.User user = server.login("13800000061");
        user.rightAnswers = 1;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> actions = new ArrayList<>();
        BasePopupView popup = AnswerRedPacketDialog.show(activity, a -> { actions.add(a); return null; });
        TextView count = popup.findViewById(R.id.tvProgressCount);
        await(() -> count.getText().length() > 0);
        ProgressBar progress = popup.findViewById(R.id.progressBar);
        assertEquals(1, progress.getProgress());
        assertEquals("1/" + progress.getMax(), count.getText().toString());
        assertTrue(((TextView) popup.findViewById(R.id.tvMoney)).getText().toString().endsWith("元"));

        AnswerResultDialogsTest.byText(popup, "继续闯关").performClick();
        await(popup::isDismiss);
        assertEquals(List.of(1), actions);
    }
}
