package com.garrilix.answer.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.fragment.AnswerIdiomNewFragment;
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView;
import com.garrilix.common.webview.WebActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import testsupport.ServerRule;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AnswerHomeFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static String text(AnswerHomeFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    // answer-01: the challenge home shows the server's lives, withdraw limit and the sign-up text of status 1
    @Test
    public void showsTheHome() {
        ApiServer.User user = server.login("13700000001");
        user.lives = 3;
        AnswerHomeFragment page = ServerRule.launchFragment(AppCompatActivity.class, new AnswerHomeFragment());
        ServerRule.await(() -> text(page, R.id.tv_lives).length() > 0);
        assertEquals("3", text(page, R.id.tv_lives));
        assertEquals("¥0.30", text(page, R.id.tv_withdrawal_limit));
        assertTrue(text(page, R.id.tv_notice_info).contains("报名闯关"));
    }

    /** The home of a user whose limited challenge has ended (status 3), once its data is shown. */
    private static AnswerHomeFragment openHome(ApiServer.User user) {
        user.qyJoinedAt = 1;
        AnswerHomeFragment page = ServerRule.launchFragment(AppCompatActivity.class, new AnswerHomeFragment());
        ServerRule.await(() -> text(page, R.id.tv_lives).length() > 0);
        return page;
    }

    /** A won challenge prize: the home's result dialog (from the page's own result load) and its "去提现". */
    private static void openPrizeWithdraw(ApiServer.User user) {
        user.qyPrizeAt = System.currentTimeMillis();
        AnswerHomeFragment page = openHome(user);
        ServerRule.await(() -> page.mViewModel().getQyResult().getValue() != null);
        com.garrilix.common.utils.AppStateUtils.resetState();
        page.mDatabind.lavUnWithdraw.performClick();
        byText("去提现").performClick();
    }

    /** The page a tap started, set up, once the tap's animations have run. */
    private static <T extends android.app.Activity> T started(AnswerHomeFragment page, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view with this id in a shown dialog, once a dialog holding it is shown. */
    private static <V extends android.view.View> V inDialog(int id) {
        ServerRule.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(id) != null));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        return null;
    }

    // answer-02: the top bar's rules button opens the challenge rules page from the home's link
    @Test
    public void rulesButtonOpensTheRules() {
        AnswerHomeFragment page = openHome(server.login("13700000002"));
        page.mDatabind.includeHomeTopBar.stvRule.performClick();
        WebActivity web = started(page, WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("web_url").endsWith("pages/answer_rules.html"));
    }

    // answer-03: the music switch turns the answer music off, stores it and shows the closed icon
    @Test
    public void musicSwitchTurnsTheMusicOff() {
        AnswerHomeFragment page = openHome(server.login("13700000003"));
        page.mDatabind.includeHomeTopBar.ivSwitchBg.performClick();
        assertFalse(SpUtils.INSTANCE.getBoolean("KEY_OPEN_ANSWER_MUSIC", true));
        assertEquals(R.mipmap.icon_close_vioce,
                shadowOf(page.mDatabind.includeHomeTopBar.ivSound.getDrawable()).getCreatedFromResId());
    }

    // answer-04: with lives left, the start button plays the cash animation and then opens the quiz
    @Test
    public void startButtonOpensTheQuiz() {
        AnswerHomeFragment page = openHome(server.login("13700000004"));
        page.mDatabind.ivSetting.performClick();
        BaseReplaceFragmentActivity host = started(page, BaseReplaceFragmentActivity.class);
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof AnswerIdiomNewFragment);
    }

    // answer-04 rule: out of lives, the start button offers free energy instead of the quiz
    @Test
    public void outOfLivesOffersEnergy() {
        ApiServer.User user = server.login("13700000014");
        user.lives = 0;
        AnswerHomeFragment page = openHome(user);
        page.mDatabind.ivSetting.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(inDialog(R.id.tvFreeReceive));
        assertEquals(null, shadowOf(page.requireActivity()).getNextStartedActivity());
    }

    // answer-10: the task button stores the guide flag and opens the task list with the first tab's tasks
    @Test
    public void taskButtonOpensTheTaskList() {
        AnswerHomeFragment page = openHome(server.login("13700000010"));
        page.mDatabind.lavTask.performClick();
        assertTrue(SpUtils.INSTANCE.getBoolean("KEY_ANSWER_TASK_GUIDE", false));
        RecyclerView list = inDialog(R.id.rv_task);
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    // answer-11: the rank button opens the ranking with the server's list: the first three in their cells, then rows
    @Test
    public void rankButtonOpensTheRanking() {
        for (int i = 1; i <= 3; i++) {
            server.server().createUser("1370000010" + i).rightAnswers = 10 + i;
        }
        ApiServer.User user = server.login("13700000011");
        user.rightAnswers = 7;
        AnswerHomeFragment page = openHome(user);
        page.mDatabind.ivShare.performClick();
        LinearLayout rows = inDialog(R.id.ll_rank_list);
        ServerRule.await(() -> rows.getChildCount() > 0);
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().contains("已过7关"));
        FirstThreeView first = inDialog(R.id.ftv_rank_first);
        TextView name = first.findViewById(R.id.tv_rank_name);
        assertEquals("用户0103", name.getText().toString());
        assertEquals("已过13关", ((TextView) first.getChildAt(3)).getText().toString());
    }

    /** The shown view with this text, once a shown dialog holds one. */
    private static android.view.View byText(String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        ServerRule.await(() -> {
            found.clear();
            ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                    .forEach(d -> d.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT));
            return !found.isEmpty();
        });
        return found.get(0);
    }

    // answer-08: choosing 支付宝 in the challenge-prize withdrawal authorizes and binds Alipay; 确认提现 pays the prize to it
    @Test
    public void alipayChosenForThePrizeIsBoundAndPaid() {
        ApiServer.User user = server.login("13700000008");
        openPrizeWithdraw(user);
        byText("支付宝").performClick();
        ServerRule.await(() -> !user.alipayAccount.isEmpty());
        byText("确认提现").performClick();
        ServerRule.await(() -> user.withdraws.size() == 1);
        assertEquals("2", user.withdraws.get(0).get("pay_type"));
        assertEquals(user.alipayAccount, user.withdraws.get(0).get("account"));
    }

    // answer-12: the wallet button opens the withdraw centre in the fragment host
    @Test
    public void walletButtonOpensTheWallet() {
        AnswerHomeFragment page = openHome(server.login("13700000012"));
        page.mDatabind.includeHomeTopBar.toTxIv.performClick();
        BaseReplaceFragmentActivity host = started(page, BaseReplaceFragmentActivity.class);
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof UserWalletFragment);
    }

    // answer-05: before the sign-up the home offers the limited challenge; "立即参与" signs the user up at the server
    @Test
    public void signUpStartsTheChallenge() {
        ApiServer.User user = server.login("13700000005");
        ServerRule.launchFragment(AppCompatActivity.class, new AnswerHomeFragment());
        inDialog(R.id.tvAction).performClick();
        ServerRule.await(() -> user.qyJoinedAt > 0);
    }

    // answer-06: the day's sign-in dialog opens with the home; "立即签到" signs the day at the server
    @Test
    public void signInDialogSignsTheDay() {
        ApiServer.User user = server.login("13700000006");
        openHome(user);
        inDialog(R.id.tv_sign_in).performClick();
        ServerRule.await(() -> !user.answerLastSign.isEmpty());
    }

    // answer-07: a challenge whose time ran out shows the stage result without a close icon; after the
    // configured seconds it closes by itself
    @Test
    public void stageResultClosesAfterTheConfiguredSeconds() {
        unnamed.AdConfig.config.setAuto_jump_time(3);
        openHome(server.login("13700000007"));
        TextView desc = inDialog(R.id.tvDesc);
        assertEquals("您一共闯过0关", desc.getText().toString());
        assertEquals(android.view.View.GONE, desc.getRootView().findViewById(R.id.ivClose).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.tvDesc) != null));
        unnamed.AdConfig.config.setAuto_jump_time(0);
    }

    // answer-09: out of lives, "免费领取" in the energy dialog refills the lives at the server
    @Test
    public void freeEnergyRefillsTheLives() {
        ApiServer.User user = server.login("13700000009");
        user.lives = 0;
        AnswerHomeFragment page = openHome(user);
        page.mDatabind.ivSetting.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        inDialog(R.id.tvFreeReceive).performClick();
        ServerRule.await(() -> user.lives == 5);
    }

    // answer-08 rule: with no account bound, confirming the prize withdrawal is refused and nothing is sent
    @Test
    public void prizeWithdrawWithoutAccountIsRefused() {
        ApiServer.User user = server.login("13700000018");
        openPrizeWithdraw(user);
        android.view.View confirm = byText("确认提现");
        com.garrilix.common.utils.AppStateUtils.resetState();
        confirm.performClick();
        assertEquals("请选择提现方式授权绑定", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.withdraws.size());
    }
}
