package com.garrilix.answer.yudong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answer.R;
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ExtraVideoGoldDialogFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private int refreshes;

    @Subscribe
    public void onRefresh(RefreshWithdrawCoinEvent event) {
        refreshes++;
    }

    // answer-33: the coin dialog shows the reward the server paid with the user's gold; closing it asks the withdraw page to refresh
    @Test
    public void showsTheRewardAndRefreshesOnClose() {
        ApiServer.User user = server.login("13400000001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtraVideoGoldDialogFragment dialog = ExtraVideoGoldDialogFragment.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "gold");
        ServerRule.await(() -> dialog.getView() != null && dialog.getView().getVisibility() == View.VISIBLE);
        View root = dialog.getView();
        assertEquals("恭喜获得100金币", ((TextView) root.findViewById(R.id.goldTv)).getText().toString());
        assertEquals(String.valueOf(user.gold), ((TextView) root.findViewById(R.id.userGoldTv)).getText().toString());

        EventBus.getDefault().register(this);
        root.findViewById(R.id.closeIv).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(1, refreshes);
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
