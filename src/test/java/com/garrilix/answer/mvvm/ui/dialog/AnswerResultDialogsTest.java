/*
 * Tests WithdrawAccountDialog built directly on a plain Activity, with no server, for a big
 * withdrawal and for a dialog given no result. After show and after each click the main looper is
 * idled, so posted work and data binding finish before views or started intents are checked.
 * Started activities are read from the activity's shadow, and closing is checked through
 * isDismiss().
 */
package com.garrilix.answer.mvvm.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerQYResultBean;
import com.garrilix.common.bean.qcjb.WithdrawResultBean;
import com.garrilix.common.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AnswerResultDialogsTest {

    /**
     * Runs before each test; without the reset, a click in one test could fall too close to the
     * last click recorded by an earlier test and be dropped.
     */
    @org.junit.Before
    public void resetClickGuard() {
        // the double-click guard keeps its last click across tests (a static), but each test's clock starts anew
        com.garrilix.common.utils.AppStateUtils.resetState();
    }

    /** The view showing exactly this text (the data-bound buttons have no id). */
    static View byText(View root, String text) {
        // findViewsWithText searches the whole tree under root; only the first match is used, and
        // get(0) throws IndexOutOfBoundsException when nothing matches.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * The id must belong to a TextView, or the cast throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // answer-18: a big withdrawal hides close and hint; "我已阅读并确认" opens customer service with the waiter url
    @Test
    public void bigWithdrawConfirmOpensCustomerService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawResultBean.Result result = new WithdrawResultBean.Result();
        // The money "50" is shown as "+50"; with is_big set, the close icon is hidden and the
        // warm-tip string is shown.
        result.setMoney("50");
        result.setIs_big(true);
        result.setWaiter_url("http://127.0.0.1/waiter");
        // The last argument is the continue-answering callback; it returns null, which is the
        // value this test passes for it.
        WithdrawAccountDialog dialog = new WithdrawAccountDialog(activity, result, 0, () -> null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+50", text(dialog, R.id.tvMoney));
        assertEquals(activity.getString(R.string.withdraw_success_warmly_tip), text(dialog, R.id.tvTips));
        assertEquals(View.GONE, dialog.findViewById(R.id.ivClose).getVisibility());
        TextView confirm = dialog.findViewById(R.id.btnConfirm);
        assertEquals("我已阅读并确认", confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/waiter", started.getStringExtra("Url"));
        // The confirm tap both starts the web page with the waiter URL as extra "Url" and
        // dismisses the dialog.
        assertTrue(dialog.isDismiss());
    }

    // answer-18: "继续答题" closes the result and hands on to the continue-answering listener
    @Test
    public void continueAnsweringRunsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array serves as the counter because the lambda can only capture
        // effectively final locals.
        int[] continued = {0};
        // With a null result and a null second argument, the dialog falls back to "+0.0" and the
        // title "提现任务", as asserted next.
        WithdrawAccountDialog dialog = new WithdrawAccountDialog(activity, null, null, () -> { continued[0]++; return null; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+0.0", text(dialog, R.id.tvMoney));
        assertEquals("提现任务", text(dialog, R.id.tvTitle));
        byText(dialog, "继续答题").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one call shows that a single tap ran the listener once.
        assertEquals(1, continued[0]);
        assertTrue(dialog.isDismiss());
    }
}
