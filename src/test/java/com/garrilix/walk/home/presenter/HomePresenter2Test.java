package com.garrilix.walk.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.walk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.ConfigProvider;
import unnamed.HomeViewCallback;
import unnamed.SpUtils;

/** The older home page (HomePresenter2 with its HomeView) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenter2Test {

    @Rule
    public ServerRule rule = new ServerRule();

    private final StringBuilder messages = new StringBuilder();

    private final HomeViewCallback callback = new HomeViewCallback() {
        @Override public void onSuccess() {}
        @Override public void onEmpty() {}
        @Override public void onError2(String errMsg) {}
        @Override public void onLoadingStart() {}
        @Override public void onLoadingEnd() {}
        @Override public void onRefresh() {}
        @Override public void onFloatingWidgetClick() {}
        @Override public void onHeaderTask(com.garrilix.common.bean.walk.MainHeaderTaskBean task) {}
        @Override public void onSevenSignIn(com.garrilix.common.bean.xyjb.NewerSevenSignInBean bean, boolean click) {}

        @Override
        public void onMessage(String gold, boolean toKnow) {
            messages.append(gold).append(toKnow).append(';');
        }
    };

    // walk-46: the page shows the user's gold, then its tasks; ten minutes of exercise are exchanged for 10 gold and the count is reset
    @Test
    public void pageShowsGoldThenTasksAndExchangesTheFlow() {
        ApiServer.User user = rule.login("13800000146");
        user.gold = 321;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomePresenter2 presenter = new HomePresenter2(activity, callback, new ConfigProvider() {
            @Override public void onGoldReceived(GoldBean gold, String type) {}
            @Override public void onError(String error) {}
        });
        TextView header = (TextView) presenter.getHeaderView();
        presenter.loadPageData(0);
        ServerRule.await(() -> header.getText().toString().startsWith("金币 321"));
        TextView tasks = presenter.getView().getRootView().findViewById(R.id.taskTv);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ServerRule.await(() -> tasks.getText().toString().contains("每日签到"));
        SpUtils.putLong("KEY_FLOW_COUNT", 600L);
        presenter.requestFlowCount(1);
        ServerRule.await(() -> messages.toString().equals("10false;"));
        assertEquals(0L, SpUtils.getLong("KEY_FLOW_COUNT", -1L));
        assertTrue(user.gold >= 331);
        presenter.onDestroy();
    }
}
