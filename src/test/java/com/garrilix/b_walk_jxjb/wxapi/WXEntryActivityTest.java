/*
 * Checks the WeChat login round trip end to end through the SDK's own channel. The launcher opens
 * the login page, and a WeChat click there yields the SDK request. A SendAuth answer is then built
 * with a code from the rule's server, sent by MMessageActV2 and delivered to a real
 * WXEntryActivity. The test passes when the login page opens home and the server user carries the
 * open id.
 */
package com.garrilix.b_walk_jxjb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.garrilix.common.app.SplashActivity;
import com.garrilix.jxjb.ui.activity.LoginActivity;
import com.garrilix.walk.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.ServerRule;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    // WeChat answers the login page's auth request through WXEntryActivity (the SDK's own channel); its
    // BindWXEvent reaches the login page, which logs the WeChat user in and opens home
    @Test
    public void wechatAnswerReachesTheLoginPage() {
        // The splash starts the login page asynchronously, so the test polls for its intent and
        // builds LoginActivity from it, keeping the launcher's extras.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class, next[0]).setup();
        LoginActivity login = page.get();
        // Ticks the protocol box; without it the login page refuses to log in.
        login.findViewById(R.id.cbProtocol).performClick();
        // Advances the main looper clock by 3 s so the delayed reveal of the WeChat login group
        // runs and its button can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.findViewById(R.id.sclWechatLogin).performClick();
        // The click starts WeChat with the SDK request in its extras; rebuilding the request gives
        // access to its state.
        SendAuth.Req request = new SendAuth.Req(shadowOf(login).getNextStartedActivity().getExtras());

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = server.server().issueWxCode("wx-open-9");
        // The answer carries the state of the request it answers.
        answer.state = request.state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        // Under Robolectric this records the started activity on the login page instead of
        // delivering it, so the intent is read back below.
        MMessageActV2.send(login, args);
        // WeChat adds its token to the intent it sends
        Intent fromWechat = shadowOf(login).getNextStartedActivity().putExtra("wx_token_key", args.token);
        // Building WXEntryActivity runs its creation with WeChat's intent, which posts the
        // BindWXEvent the subscribed login page handles.
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat).setup();

        ServerRule.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(1, next[0].getIntExtra("newer_red_packet_withdraw_way", 0));
        // Login saved the user id; the server record must hold the open id the code was issued
        // for.
        assertEquals("wx-open-9", server.server().user(UserManager.getInstance().getUserId()).wxOpenId);
        // Destroys the page so it leaves EventBus and cannot answer a later test's WeChat event.
        page.pause().stop().destroy();
    }
}
