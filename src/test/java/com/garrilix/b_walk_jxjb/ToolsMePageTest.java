package com.garrilix.b_walk_jxjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.b_walk_jxjb.ui.fragment.AboutUsFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.MotionRecordFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolMedalListFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolStepRankFragment;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.app.SplashActivity;
import com.garrilix.common.bean.ToolMeFragmentResult;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.home.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.UserManager;

/** The "me" tab of the tools module (audit mode): its account actions and the pages its rows and buttons open. */
@RunWith(RobolectricTestRunner.class)
public class ToolsMePageTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void forgetEarlierClicks() {
        AppStateUtils.resetState();
    }

    private static ToolUserFragment meTab() {
        AppConfig.instance.getSharedPreferences(AppConfig.PREFS, 0).edit().putBoolean("is_audit", true).commit();
        AppConfig.instance.update();
        shadowOf(AppConfig.instance).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(com.garrilix.walk.R.id.home_tabs)).check(4);
        shadowOf(Looper.getMainLooper()).idle();
        return (ToolUserFragment) home.getSupportFragmentManager().findFragmentByTag(ToolUserFragment.class.getName());
    }

    /** Taps the row with this text once the server's rows are shown. */
    @SuppressWarnings("unchecked")
    private static void tapRow(ToolUserFragment me, String text) {
        BaseQuickAdapter<ToolMeFragmentResult.InfoItemBean, ?> rows =
                (BaseQuickAdapter<ToolMeFragmentResult.InfoItemBean, ?>) me.getMDatabind().userList.getAdapter();
        ServerRule.await(() -> !rows.getData().isEmpty());
        for (int i = 0; i < rows.getData().size(); i++) {
            if (text.equals(rows.getData().get(i).getText())) {
                rows.getOnItemClickListener().onItemClick(rows, me.requireView(), i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The sub-screen that the last start(...) from this activity opened, shown in its host. */
    private static Fragment opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        BaseReplaceFragmentActivity host = Robolectric.buildActivity(BaseReplaceFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(com.example.library_mvvm.R.id.content);
    }

    // bwalk-56, bwalk-57: the medal row opens the medal page with its two tabs under the name "游客", also once the
    // server config has named the user; the rank row opens the rank page at the row's address
    @Test
    public void rowsOpenTheMedalAndRankPages() {
        server.login("13800000041");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ServerRule.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        ToolUserFragment me = meTab();
        tapRow(me, "运动勋章");
        ToolMedalListFragment medals = (ToolMedalListFragment) opened(me.requireActivity());
        ServerRule.await(() -> medals.getMDatabind().vpMedal.getAdapter().getItemCount() == 2);
        assertEquals("游客", medals.getMDatabind().medalNumText.getText().toString());
        tapRow(me, "排行榜");
        ToolStepRankFragment rank = (ToolStepRankFragment) opened(me.requireActivity());
        assertEquals(server.server().baseUrl() + "pages/rank.html", shadowOf((WebView) rank.getMDatabind().jlWebView).getLastLoadedUrl());
    }

    // bwalk-50: "关于我们" shows the app's version; its back arrow closes the page
    @Test
    public void aboutPageShowsTheVersionAndCloses() {
        server.login("13800000042");
        ToolUserFragment me = meTab();
        tapRow(me, "关于我们");
        AboutUsFragment about = (AboutUsFragment) opened(me.requireActivity());
        assertEquals("v1.0.0", about.getMDatabind().tvAppNameSecond.getText().toString());
        about.getMDatabind().ivBack.performClick();
        assertTrue(about.requireActivity().isFinishing());
    }

    // bwalk-47: the motion record button opens the sport history with the server's totals
    @Test
    public void motionRecordButtonOpensTheHistory() {
        server.login("13800000043");
        ToolUserFragment me = meTab();
        me.getMDatabind().topButton.performClick();
        MotionRecordFragment record = (MotionRecordFragment) opened(me.requireActivity());
        ServerRule.await(() -> "0".contentEquals(record.getMDatabind().tvTimeValue.getText()));
    }

    // bwalk-44: "微信登陆" asks WeChat for a code; the code it answers binds WeChat and shows its name
    @Test
    public void wechatCodeBindsTheAccount() {
        ApiServer.User user = server.login("13800000044");
        ToolUserFragment me = meTab();
        ServerRule.await(() -> "微信登陆".contentEquals(me.getMDatabind().actionText.getText()));
        AppConfig.instance.setWxAuthPending(false);
        me.getMDatabind().actionText.performClick();
        assertTrue(AppConfig.instance.isWxAuthPending());
        EventBus.getDefault().post(new BindWXEvent(server.server().issueWxCode("oid-0044"), CommonEventHub.WECHAT_POSITION + ""));
        ServerRule.await(() -> "退出登录".contentEquals(me.getMDatabind().actionText.getText()));
        assertEquals("oid-0044", user.wxOpenId);
        assertEquals("微信用户0044", me.getMDatabind().userName.getText().toString());
    }

    // bwalk-45: with WeChat bound, 退出登录 verifies the user, which ends the WeChat login, and the reloaded page offers
    // the WeChat login again; a failed check shows the server's message
    @Test
    public void boundActionVerifiesAndReloads() {
        ApiServer.User user = server.login("13800000045");
        user.wxOpenId = "oid-0045";
        ToolUserFragment me = meTab();
        ServerRule.await(() -> "退出登录".contentEquals(me.getMDatabind().actionText.getText()));
        UserManager.getInstance().saveUser("u-gone", "tk-u-gone");
        me.getMDatabind().actionText.performClick();
        ServerRule.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        UserManager.getInstance().saveUser(user.uid, "tk-" + user.uid);
        me.getMDatabind().actionText.performClick();
        ServerRule.await(() -> "微信登陆".contentEquals(me.getMDatabind().actionText.getText()));
        assertEquals("", user.wxOpenId);
    }

    // bwalk-46: the Alipay row gets the auth string, authorizes with Alipay and binds the account at the server
    @Test
    public void alipayRowBindsTheAccount() {
        ApiServer.User user = server.login("13800000046");
        ToolUserFragment me = meTab();
        tapRow(me, "绑定支付宝");
        ServerRule.await(() -> ("open-" + user.uid).equals(user.alipayAccount));
        ServerRule.await(() -> Boolean.TRUE.equals(me.getMDatabind().getViewModel().getAuthSuccess().getValue()));
    }
}
