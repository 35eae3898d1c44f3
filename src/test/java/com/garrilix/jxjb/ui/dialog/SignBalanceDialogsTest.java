package com.garrilix.jxjb.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.webview.WebActivity;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jxjb.ui.widget.FlipAmountView;
import com.garrilix.walk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AdConfig;

/** The sign-in balance and part-withdrawal dialogs, shown in an activity the way the red-envelope screens show them. */
@RunWith(RobolectricTestRunner.class)
public class SignBalanceDialogsTest {
    private FragmentActivity activity;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the double-click guard keeps its last click across tests (a static), but each test's clock starts anew
        com.garrilix.common.utils.AppStateUtils.resetState();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Unit record(int result) {
        results.add(result);
        return Unit.INSTANCE;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(View popup, int id) {
        popup.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // jxjb-18: the amount flips up to its value, the rest is said to be in the sign-in balance; confirm closes
    @Test
    public void partWithdrawalFlipsToTheAmountAndConfirms() {
        PartWithdrawDialog dialog = new PartWithdrawDialog(activity, "1.25", "0.5", () -> record(1));
        dialog.show();
        idle(2);
        assertEquals("1.25", ((FlipAmountView) dialog.findViewById(R.id.amountView)).getShownText());
        assertEquals("剩余0.5元已存入签到余额", ((TextView) dialog.findViewById(R.id.tvDayRentMoney)).getText().toString());
        ArrayList<View> confirm = new ArrayList<>();
        dialog.findViewsWithText(confirm, "我知道了", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        assertFalse(dialog.isShow());
        assertEquals(List.of(1), results);
    }

    // jxjb-20: "继续提现" reports 1 also when no countdown runs (auto_jump_time 0)
    @Test
    public void continueWithdrawalWithoutCountdownReportsOne() {
        AdConfig.config.setAuto_jump_time(0);
        UserSignInBalanceDialog dialog = new UserSignInBalanceDialog(activity, 1, "0.88", true, "", "", this::record, this::record);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥0.88", ((TextView) dialog.findViewById(R.id.userAmount)).getText().toString());
        assertEquals("继续提现", ((TextView) dialog.findViewById(R.id.button)).getText().toString());
        click(dialog, R.id.button);
        assertFalse(dialog.isShow());
        assertEquals(List.of(1), results);
    }

    // jxjb-22: the rules link opens the rules page; "明日再来" (type 3) closes and reports 3
    @Test
    public void rulesOpenThePageAndComeTomorrowReportsThree() {
        UserSignInBalanceDialog dialog = new UserSignInBalanceDialog(activity, 3, "0.88", false, "https://rules.example/sign", "", this::record, this::record);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog, R.id.tvGoRule);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("签到提现规则", page.getStringExtra("web_title"));
        assertEquals("明日再来", ((TextView) dialog.findViewById(R.id.button)).getText().toString());
        click(dialog, R.id.button);
        assertEquals(List.of(3), results);
    }

    // jxjb-23: opening the rules stops the auto countdown, so the dialog stays; "开心收下" then reports 1
    @Test
    public void todayBalanceRulesStopTheCountdown() {
        MyTodaySignBalanceDialog dialog = new MyTodaySignBalanceDialog(activity, "0.88", "https://rules.example/today", "",
                true, 2000, false, this::record);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2s自动跳转", ((TextView) dialog.findViewById(R.id.descTv)).getText().toString());
        click(dialog, R.id.withdrawRuleTv);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        idle(3);
        assertTrue(dialog.isShow());
        click(dialog, R.id.openIv);
        assertEquals(List.of(1), results);
    }
}
