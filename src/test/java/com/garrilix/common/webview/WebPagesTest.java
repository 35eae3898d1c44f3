package com.garrilix.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.test.core.app.ApplicationProvider;

import com.garrilix.b_walk_jxjb.base.NewJsInteraction;
import com.garrilix.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

/** The two web pages, started with the extras their callers put in. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    // SetupDialog / AnswerHomeFragment open the rules page with web_url and a see-through title bar
    @Test
    public void webActivityLoadsWebUrlUnderAClearTitleBar() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class);
        intent.putExtras(BundleKt.bundleOf(new Pair<>("web_url", "http://127.0.0.1/rules"),
                new Pair<>("web_titlebar_bg_is_alpha", true)));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        JLWebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/rules", shadowOf(web).getLastLoadedUrl());
        assertEquals(0, ((ColorDrawable) page.findViewById(R.id.webTitleBar).getBackground()).getColor());
    }

    // with no title given (MyTodaySignBalanceDialog, WithdrawFragment pass "") the page's own title shows; the page closes itself through the JS bridge
    @Test
    public void emptyTitleShowsThePageTitleAndJsCloseFinishes() {
        WebViewActivity page = untitledPage();
        JLWebView web = page.findViewById(R.id.webView);
        page.onReceivedTitle(web, "提现规则");
        assertEquals("提现规则", ((TextView) page.findViewById(R.id.webTitleTv)).getText().toString());
        ((NewJsInteraction) shadowOf(web).getJavascriptInterface("android")).close();
        assertTrue(page.isFinishing());
    }

    /** WebViewActivity as its callers start it without a title. */
    private static WebViewActivity untitledPage() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebViewActivity.class)
                .putExtra("Url", "http://127.0.0.1/rule").putExtra("Title", "").putExtra("isShowClose", false);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    // a link to another host opens in the browser, away from the JS bridge; a link on the page's own host stays in the view
    @Test
    public void outsideLinksOpenInTheBrowser() {
        WebViewActivity page = untitledPage();
        JLWebView web = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, link("http://127.0.0.1/rule/more")));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, link("https://example.com/page")));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/page", browser.getDataString());
    }

    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
