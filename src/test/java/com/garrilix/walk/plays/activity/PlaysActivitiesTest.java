package com.garrilix.walk.plays.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.b_walk_jxjb.base.NewJsInteraction;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import testsupport.ServerRule;

/** The play pages that the home task rows (NewHomeImageViewListAdapter) open, with the intents it builds. */
@RunWith(RobolectricTestRunner.class)
public class PlaysActivitiesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final List<GoldUpdateEvent> goldEvents = new ArrayList<>();

    @Subscribe
    public void onGold(GoldUpdateEvent event) {
        goldEvents.add(event);
    }

    // walk-44, jxjb-09: "限时红包雨" opens the rain page with the address under "url"; a round's result asked by the page shows its dialog and the choice goes back to the page
    @Test
    public void rainPageShowsTheResultDialogThePageAsksFor() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HbyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://127.0.0.1/hby");
        bundle.putString("Title", "");
        intent.putExtras(bundle);
        HbyActivity page = Robolectric.buildActivity(HbyActivity.class, intent).setup().get();
        JLWebView web = (JLWebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/hby", shadowOf(web).getLastLoadedUrl());

        ((NewJsInteraction) shadowOf(web).getJavascriptInterface("android"))
                .callNativeWithArgs("{\"type\":\"coin\",\"coin\":120,\"money\":\"0.12\"}");
        shadowOf(Looper.getMainLooper()).idle();
        TextView exchange = ShadowDialog.getLatestDialog().findViewById(R.id.moneyChangeTv);
        assertEquals("可兑换0.12", exchange.getText().toString());
        exchange.performClick();
        assertEquals("hbyResult('coin',1)", shadowOf(web).getLastEvaluatedJavascript());
    }

    // jxjb-17: the rain sign-up popup the page asks for shows the button text and, on a first sign-up, the WeChat
    // link of the config the start loads
    @Test
    public void rainSignUpPopupShowsTheTextsOfTheStartConfig() {
        rule.login("13800000135");
        android.app.Activity splash = Robolectric.buildActivity(com.garrilix.common.app.SplashActivity.class).setup().get();
        ServerRule.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HbyActivity.class)
                .putExtra("url", rule.server().baseUrl() + "pages/hby.html");
        HbyActivity page = Robolectric.buildActivity(HbyActivity.class, intent).setup().get();
        JLWebView web = (JLWebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((NewJsInteraction) shadowOf(web).getJavascriptInterface("android")).callNativeWithArgs("{\"type\":\"opened\"}");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立即提现", ((TextView) dialog.findViewById(R.id.btnTv)).getText().toString());
        TextView weChat = dialog.findViewById(R.id.weChatTv);
        assertEquals(android.view.View.VISIBLE, weChat.getVisibility());
        assertEquals("使用微信提现 >", weChat.getText().toString());
    }

    // walk-44: "chouhongbao" opens the inner page with type 3, the lucky red packet; a claimed packet tells the home page to refresh its gold
    @Test
    public void innerSplashTypeThreeClaimsALuckyRedPacket() {
        rule.login("13800000133");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InnerSplashActivity.class)
                .putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
        InnerSplashActivity page = Robolectric.buildActivity(InnerSplashActivity.class, intent).setup().get();
        ViewGroup view = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ServerRule.await(() -> ((TextView) view.getChildAt(0)).length() > 0);
        EventBus.getDefault().register(this);
        try {
            view.getChildAt(1).performClick();
            ServerRule.await(() -> !goldEvents.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    // walk-44: "qunhongbao" without the group tab opens the group red-envelope page
    @Test
    public void groupRedEnvelopesPageOpens() {
        RedEnvelopesActivity page = Robolectric.buildActivity(RedEnvelopesActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RedEnvelopesActivity.class)).setup().get();
        assertTrue(page.getTitle().toString().contains("群红包"));
    }
}
