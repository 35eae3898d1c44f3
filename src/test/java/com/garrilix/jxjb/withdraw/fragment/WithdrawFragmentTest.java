package com.garrilix.jxjb.withdraw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import server.ApiServer;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the 提现 tab of the home screen and waits for the amounts (4 tiers and the random amount). */
    private WithdrawFragment open() {
        ServerRule.bindStepCounter();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup tabs = home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("提现".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) tabs.check(tabs.getChildAt(i).getId());
        }
        WithdrawFragment page = (WithdrawFragment) home.getSupportFragmentManager().findFragmentByTag(WithdrawFragment.class.getName());
        ServerRule.await(() -> grid(page).getAdapter() != null && grid(page).getAdapter().getItemCount() == 5);
        return page;
    }

    private static RecyclerView grid(WithdrawFragment page) {
        return page.getView().findViewById(R.id.recycler);
    }

    private static void pick(WithdrawFragment page, int position) {
        RecyclerView grid = grid(page);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(WithdrawFragment page, int id) {
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the ad transition dialog run out (it plays the video afterwards). */
    private static void afterTransition() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    private static View popupView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }

    // jxjb-26: the 提现 tab shows the balance, the amounts (first one picked) and the video-withdraw task bar
    @Test
    public void opensFromTheHomeTab() {
        server.login("13500000001").moneyCents = 200;
        WithdrawFragment page = open();
        assertEquals("2.0", ((TextView) page.getView().findViewById(R.id.tvMoney)).getText().toString());
        ServerRule.await(() -> page.getView().findViewById(R.id.dhContainer).getVisibility() == View.VISIBLE);
        assertEquals("看视频提现：已看0/5个视频", ((TextView) page.getView().findViewById(R.id.loadDes)).getText().toString());
    }

    // jxjb-27: an amount above the balance turns the button into "earn money"; one within it into withdraw
    @Test
    public void pickingAnAmountChoosesTheButton() {
        server.login("13500000002").moneyCents = 200;
        WithdrawFragment page = open();
        pick(page, 2);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.earnMoneyTip).getVisibility());
        pick(page, 1);
        assertEquals(View.GONE, page.getView().findViewById(R.id.earnMoneyTip).getVisibility());
    }

    // jxjb-28 + jxjb-34: with Alipay bound, 1元 goes through the prepay check and the payout; the success dialog shows
    @Test
    public void withdrawsToTheBoundAlipay() {
        ApiServer.User user = server.login("13500000003");
        user.moneyCents = 200;
        user.alipayAccount = "alipay-3";
        WithdrawFragment page = open();
        pick(page, 1);
        click(page, R.id.submitBtn);
        ServerRule.await(() -> popupView(R.id.moneyTv) != null);
        assertEquals(1, user.withdraws.size());
        assertEquals("2", user.withdraws.get(0).get("pay_type"));
        assertEquals(100, user.moneyCents);
    }
}
