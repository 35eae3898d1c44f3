/*
 * Robolectric tests that build the home activity with a logged-in user against the server rule,
 * then check which page each home control opens. homePage() binds the step counter, logs in, sets
 * up HomeActivity and keeps its controller so tearDown can finish the lifecycle. It waits for the
 * feedback icon of NewHomeStepFragment to show. Each test clicks a view and reads the next intent
 * started by the activity's shadow. It then sets up the target activity from that same intent.
 */
package com.garrilix.walk.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.fragment.NewHomeStepFragment;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.ServerRule;

/** The pages that the home step page opens. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeStepViewPagesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set only by homePage(); tearDown checks for null so a test that fails before the activity is
     * built does not throw again.
     */
    private ActivityController<HomeActivity> controller;

    @After
    public void tearDown() {
        // Takes the activity from setup's resumed state through pause, stop and destroy, so it
        // does not stay alive into the next test.
        if (controller != null) controller.pause().stop().destroy();
    }

    private View homePage() {
        // Both calls run before the activity is built, so they are in place when HomeActivity and
        // its fragments are created.
        ServerRule.bindStepCounter();
        rule.login("13800000132");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The step fragment is looked up by a tag equal to its class name; if it was added under
        // another tag the lookup returns null and getView() throws.
        View page = controller.get().getSupportFragmentManager()
                .findFragmentByTag(NewHomeStepFragment.class.getName()).getView();
        // The feedback icon turning visible is the sign the test waits on before any click is
        // made.
        ServerRule.await(() -> page.findViewById(R.id.feedback_iv).getVisibility() == View.VISIBLE);
        return page;
    }

    // the feedback icon opens the customer-service page of the home data, closable, titled 意见反馈
    @Test
    public void feedbackIconOpensTheServicePage() {
        View page = homePage();
        page.findViewById(R.id.feedback_iv).performClick();
        // Takes the oldest intent started by the home activity; if the click started nothing this
        // is null and the next line throws.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // Setting up WebViewActivity from the captured intent checks that its extras alone yield
        // the title, the close button and a loaded address.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertEquals("意见反馈", ((TextView) web.findViewById(com.garrilix.common.R.id.webTitleTv)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(com.garrilix.common.R.id.webCloseTv).getVisibility());
        // Only the scheme is checked, because the exact address comes from the home data the
        // server returns.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(com.garrilix.common.R.id.webView))
                .getLastLoadedUrl().startsWith("http"));
    }

    // walk-01: the cash animation opens the cash red-envelope page
    @Test
    public void cashAnimationOpensTheCashRedEnvelopePage() {
        View page = homePage();
        page.findViewById(R.id.animationLay).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CashRedEnvelopeActivity.class.getName(), started.getComponent().getClassName());
        // There is no assertion here: the test passes if the red-envelope page gets through
        // create, start and resume without throwing.
        Robolectric.buildActivity(CashRedEnvelopeActivity.class, started).setup();
    }
}
