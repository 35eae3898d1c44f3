package com.garrilix.jxjb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.app.SplashActivity;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.AdConfig;
import unnamed.SpUtils;
import unnamed.UserManager;

/** The login page as the launcher opens it on a first start, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<LoginActivity> page;
    private LoginActivity login;
    private AppConfigBean config;

    @Before
    public void openFromTheLauncher() {
        config = AdConfig.config;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        page = Robolectric.buildActivity(LoginActivity.class, next[0]).setup();
        login = page.get();
    }

    // An open page stays subscribed to EventBus (the app ends it on the way home): destroy it, so it
    // cannot answer a later test's WeChat event; and give back the config the launcher replaced.
    @After
    public void closePage() {
        if (page != null) page.pause().stop().destroy();
        AdConfig.config = config;
    }

    private Intent awaitHome() {
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private void agree() {
        login.findViewById(R.id.cbProtocol).performClick();
    }

    // jxjb-01: the new-user amount from the server config, the page marked shown, WeChat login appearing after 3 s
    @Test
    public void showsAmountAndWechatLoginAfterThreeSeconds() {
        assertEquals("0.3元", ((TextView) login.findViewById(R.id.tvNewMoney)).getText().toString());
        assertEquals(true, SpUtils.getBoolean("KEY_SHOW_LOGIN_PAGE", false));
        View wechat = login.findViewById(R.id.sclWechatLogin);
        assertEquals(View.GONE, login.findViewById(R.id.gpWechatLogin).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, login.findViewById(R.id.gpWechatLogin).getVisibility());
    }

    // jxjb-02: without ticking the protocol, login is refused
    @Test
    public void loginRefusedWithoutProtocolConsent() {
        login.findViewById(R.id.dctvAlipayLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // jxjb-03: the second link of the protocol text opens the privacy policy page
    @Test
    public void privacyLinkOpensThePolicyPage() {
        TextView protocol = login.findViewById(R.id.tvProtocol);
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(protocol);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("Title"));
    }

    // jxjb-04 / jxjb-05: Alipay login creates the user, the new user's red packet is paid to Alipay, then home with way 2
    @Test
    public void alipayLoginPaysTheNewUserAndOpensHome() {
        agree();
        login.findViewById(R.id.dctvAlipayLogin).performClick();
        Intent home = awaitHome();
        assertEquals(2, home.getIntExtra("newer_red_packet_withdraw_way", 0));
        assertEquals("支付宝成功打款0.3元", ShadowToast.getTextOfLatestToast());
        ApiServer.User user = server.server().user(UserManager.getInstance().getUserId());
        assertEquals(user.alipayAccount, user.withdraws.get(0).get("account"));
    }

    // jxjb-06, walk-49: WeChat login: the auth code from WeChat is exchanged for the profile (BindWxPresenter), which logs
    // the user in at the server, then home with way 1
    @Test
    public void wechatLoginOpensHome() {
        agree();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.findViewById(R.id.sclWechatLogin).performClick();
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        // WeChat's answer arrives as WXEntryActivity posts it
        EventBus.getDefault().post(new BindWXEvent(server.server().issueWxCode("wx-open-7"), "101"));
        Intent home = awaitHome();
        assertEquals(1, home.getIntExtra("newer_red_packet_withdraw_way", 0));
        assertEquals("wx-open-7", server.server().user(UserManager.getInstance().getUserId()).wxOpenId);
    }

    // jxjb-07: back skips the login and opens home with way 1
    @Test
    public void backSkipsToHome() {
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, awaitHome().getIntExtra("newer_red_packet_withdraw_way", 0));
    }
}
