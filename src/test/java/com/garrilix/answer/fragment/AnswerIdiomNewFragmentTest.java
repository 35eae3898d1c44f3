package com.garrilix.answer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.answer.R;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AnswerIdiomNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AnswerIdiomNewFragment open() {
        // the app is in the foreground (the popups are shown only then)
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo("app", Process.myPid(), null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) AppConfig.instance.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
        return ServerRule.launchFragment(AppCompatActivity.class, new AnswerIdiomNewFragment());
    }

    // answer-20: the result panel's wallet button opens the withdraw centre; home closes the quiz
    @Test
    public void resultPanelOpensWalletAndGoesHome() {
        server.login("13500000020");
        AnswerIdiomNewFragment page = open();
        page.requireView().findViewById(R.id.toTxIv).performClick();
        Intent wallet = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(BaseReplaceFragmentActivity.class.getName(), wallet.getComponent().getClassName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.requireView().findViewById(R.id.toHomeIv).performClick();
        assertTrue(page.requireActivity().isFinishing());
    }

    // answer-24: a pass red packet shows the red-packet dialog; closing it marks today as done
    @Test
    public void redPackageDialogMarksTheDay() {
        AnswerIdiomNewFragment page = open();
        RedPackageBean bean = new RedPackageBean();
        bean.setGold(100);
        page.onRedPackage(bean);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeIv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(DateUtils.isDailyLimitReached(8));

        page.onNotice("<p>体力规则</p>");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof RulesH5DialogFragment);
    }

    // answer-25: the end of a level opens the level-withdraw popup; leaving its success dialog (result 2)
    // starts the phone check, which the server records
    @Test
    public void levelEndPopupThenPhoneCheck() {
        ApiServer.User user = server.login("13500000025");
        user.moneyCents = 100;
        user.alipayAccount = "ali-25";
        AnswerIdiomNewFragment page = open();
        page.onLiveEnd();
        await(() -> page.getChildFragmentManager().getFragments().size() == 1);
        TxTaskDialogFragment popup = (TxTaskDialogFragment) page.getChildFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView list = popup.requireView().findViewById(R.id.taskRecyclerView);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.txTargetTv).performClick();
        await(() -> user.withdraws.size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.submitBtnTv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtnTv).performClick();
        await(() -> !user.phone.isEmpty());
    }
}
