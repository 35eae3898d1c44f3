package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.utils.RouterUtil;
import com.garrilix.walk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.ApiServer;
import testsupport.ServerRule;

/** Withdraw records, reached by the wallet's router path. */
@RunWith(RobolectricTestRunner.class)
public class NewWithDrawDataActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private NewWithDrawDataActivity open() {
        assertTrue(RouterUtil.navigate("/b_walk_feed/NewWithDrawDataActivity"));
        Intent started = shadowOf(AppConfig.instance).getNextStartedActivity();
        return Robolectric.buildActivity(NewWithDrawDataActivity.class, started).setup().get();
    }

    // walk-43: the records of the user are listed page by page (20 a page), the next page when scrolled to the end
    @Test
    public void listsRecordsPageByPage() {
        ApiServer.User user = rule.login("13800000201");
        for (int i = 0; i < 25; i++) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("money", "0.30");
            record.put("pay_type", "2");
            record.put("status", "已到账");
            record.put("time", "2026-01-01 10:00:" + (10 + i));
            user.withdraws.add(record);
        }
        NewWithDrawDataActivity activity = open();
        ListView list = activity.findViewById(R.id.tx_result_lv);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        ((com.garrilix.walk.widget.ScollListView) list).loadMore();
        ServerRule.await(() -> list.getAdapter().getCount() == 25);
    }

    // walk-43 (empty): a user with no withdraws is told so
    @Test
    public void noRecordsSaysSo() {
        rule.login("13800000202");
        open();
        ServerRule.await(() -> "没有提现记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    // walk-43 (error): without a user the server refuses and the page asks to retry
    @Test
    public void failedLoadAsksToRetry() {
        open();
        ServerRule.await(() -> "数据加载失败，请重试...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
