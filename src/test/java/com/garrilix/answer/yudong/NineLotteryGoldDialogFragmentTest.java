package com.garrilix.answer.yudong;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class NineLotteryGoldDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    // jxjb withdraw page's extra-gold dialog: shows the lottery gold the server paid; "watch video" hands on to the page
    @Test
    public void showsLotteryGoldAndHandsOnTheVideo() {
        server.login("13300000001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NineLotteryGoldDialogFragment dialog = NineLotteryGoldDialogFragment.newInstance();
        int[] videos = {0};
        dialog.setListener(new NineLotteryGoldDialogFragment.OnGoldDialogListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onWatchVideo() {
                videos[0]++;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "gold");
        ServerRule.await(() -> dialog.getView() != null
                && ((TextView) dialog.getView().findViewById(R.id.goldTv)).length() > 0);
        View root = dialog.getView();
        assertEquals("恭喜获得150金币", ((TextView) root.findViewById(R.id.goldTv)).getText().toString());
        root.findViewById(R.id.watchVideoTv).performClick();
        assertEquals(1, videos[0]);
    }
}
