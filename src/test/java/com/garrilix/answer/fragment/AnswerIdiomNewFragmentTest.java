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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.answer.R;
import com.garrilix.answer.dialog.AddLifeDialogFragment;
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.common.app.SplashActivity;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.AdConfig;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AnswerIdiomNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    public static AnswerIdiomNewFragment open() {
        // the app is in the foreground (the popups are shown only then)
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo("app", Process.myPid(), null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) AppConfig.instance.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
        return ServerRule.launchFragment(AppCompatActivity.class, new AnswerIdiomNewFragment());
    }

    /** The answer view (over the result panel): the idiom typed in and submitted once the question is shown. */
    public static void answer(AnswerIdiomNewFragment page, String idiom) {
        ViewGroup answerView = (ViewGroup) ((ViewGroup) page.requireView()).getChildAt(1);
        await(() -> answerView.getChildAt(3).isEnabled());
        ((EditText) answerView.getChildAt(2)).setText(idiom);
        answerView.getChildAt(3).performClick();
    }

    /** The page's popup of this type, once shown. */
    public static <T> T popup(AnswerIdiomNewFragment page, Class<T> type) {
        await(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(page.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The "+" by the lives, tapped once they are shown: the energy rules popup. */
    private static RulesH5DialogFragment openEnergyRules(AnswerIdiomNewFragment page) {
        await(() -> ((TextView) page.requireView().findViewById(R.id.lifeSumTv)).length() > 0);
        page.requireView().findViewById(R.id.lifeAddIv).performClick();
        return popup(page, RulesH5DialogFragment.class);
    }

    private static View shown(int id) {
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null)
                .findFirst().get().getWindow().getDecorView();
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

    // answer-24: the pass red packet of a round of right answers, once closed, marks today as done
    @Test
    public void redPackageDialogMarksTheDay() {
        ApiServer.User user = server.login("13500000024");
        user.answered = 4;
        user.rightAnswers = 4;
        AnswerIdiomNewFragment page = open();
        answer(page, "亡羊补牢");
        ArrayList<View> close = new ArrayList<>();
        shown(R.id.btnTake).findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        popup(page, ShowRedPackDialogFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeIv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(DateUtils.isDailyLimitReached(8));
    }

    // answer-22: a wrong answer that uses the last life offers free energy; taking it adds a life at the server
    @Test
    public void lastLifeLostOffersFreeEnergy() {
        ApiServer.User user = server.login("13500000022");
        user.lives = 1;
        AnswerIdiomNewFragment page = open();
        answer(page, "错错错错");
        AddLifeDialogFragment addLife = popup(page, AddLifeDialogFragment.class);
        await(() -> addLife.getView() != null);
        TextView take = addLife.getView().findViewById(R.id.getLifeTv);
        assertEquals("免费领取体力", take.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        take.performClick();
        await(() -> user.lives == 1);
    }

    // answer-20: the "+" by the lives opens the energy rules the question carries (ti_li_url)
    @Test
    public void lifePlusOpensTheEnergyRules() {
        server.login("13500000026");
        RulesH5DialogFragment rules = openEnergyRules(open());
        assertTrue(((TextView) rules.requireView().findViewById(R.id.ruleContentTv)).getText().toString().startsWith("体力上限5点"));
    }

    // answer-20: the energy rules are shown again when the page is recreated (e.g. turned) while they are open
    @Test
    public void energyRulesSurviveRecreation() {
        server.login("13500000029");
        openEnergyRules(open()).requireActivity().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) shown(R.id.ruleContentTv).findViewById(R.id.ruleContentTv)).getText().toString().startsWith("体力上限5点"));
    }

    // answer-23: a new player who starts the quiz gets the guide (the start's config asks the server, which records it)
    @Test
    public void newPlayerGetsTheGuide() {
        ApiServer.User user = server.login("13500000023");
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> AdConfig.INSTANCE.getIs_guide() != null);
        AnswerIdiomNewFragment page = open();
        popup(page, IdiomGuideDialogFragment.class);
        await(() -> user.guideSeen);
    }

    // answer-21: the right answer that completes a red-packet round opens the countdown red packet; closing it
    // plays the reward video, then the pass red packet is credited and shown
    @Test
    public void roundOfRightAnswersOpensTheRedPacket() {
        ApiServer.User user = server.login("13500000021");
        user.answered = 4;
        user.rightAnswers = 4;
        long gold = user.gold;
        AnswerIdiomNewFragment page = open();
        answer(page, "亡羊补牢");
        View popup = shown(R.id.btnTake);
        ArrayList<View> close = new ArrayList<>();
        popup.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        await(() -> user.gold == gold + 300);
        popup(page, ShowRedPackDialogFragment.class);
    }

    // answer-21 (take), answer-24: 领取红包 books the pass red packet for the user; the popup shows the new balance
    // and what is left to the withdraw limit (0.3)
    @Test
    public void takeBooksTheRedPacketAndShowsTheBalance() {
        ApiServer.User user = server.login("13500000028");
        user.moneyCents = 0;
        user.answered = 4;
        user.rightAnswers = 4;
        AnswerIdiomNewFragment page = open();
        answer(page, "亡羊补牢");
        shown(R.id.btnTake).findViewById(R.id.btnTake).performClick();
        await(() -> user.moneyCents == 3);
        View result = popup(page, ShowRedPackDialogFragment.class).requireView();
        assertEquals("余额：0.03", ((TextView) result.findViewById(R.id.balanceTv)).getText().toString());
        assertEquals("再赚0.27即可提现", ((TextView) result.findViewById(R.id.targetMoneyTv)).getText().toString());
    }

    // answer-20 (TASK_UPDATE): with two pass red packets left unclaimed, "下一题" plays the reward video first;
    // after it the answer is reported and the next question shown
    @Test
    public void nextAfterTheRewardVideo() {
        ApiServer.User user = server.login("13500000027");
        user.answered = 10;
        user.rightAnswers = 10;
        AnswerIdiomNewFragment page = open();
        answer(page, "一心一意");
        ViewGroup answerView = (ViewGroup) ((ViewGroup) page.requireView()).getChildAt(1);
        await(() -> answerView.getVisibility() == View.GONE);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.requireView().findViewById(R.id.toNextIv).performClick();
        await(() -> ((TextView) answerView.getChildAt(1)).getText().toString().equals("第12题  三□二□"));
        assertEquals(View.VISIBLE, answerView.getVisibility());
        assertEquals(View.GONE, ((ViewGroup) page.requireView()).getChildAt(0).getVisibility());
        assertEquals(5, user.lives);
    }

    // answer-25: the right answer that reaches a withdraw tier (10 levels) ends the level and opens the
    // level-withdraw popup; leaving its success dialog (result 2) starts the phone check, which the server records
    @Test
    public void levelEndPopupThenPhoneCheck() {
        ApiServer.User user = server.login("13500000025");
        user.moneyCents = 100;
        user.alipayAccount = "ali-25";
        user.answered = 9;
        user.rightAnswers = 9;
        AnswerIdiomNewFragment page = open();
        answer(page, "亡羊补牢");
        TxTaskDialogFragment popup = popup(page, TxTaskDialogFragment.class);
        androidx.recyclerview.widget.RecyclerView list = popup.requireView().findViewById(R.id.taskRecyclerView);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.txTargetTv).performClick();
        await(() -> user.withdraws.size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.submitBtnTv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtnTv).performClick();
        await(() -> !user.phone.isEmpty());
    }
}
