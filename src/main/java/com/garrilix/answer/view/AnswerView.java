/*
 * Builds the idiom answer panel in code and drives one question at a time. bindQuestion sets the
 * current qid and enables submit, submit hands the answer and whole seconds spent to the Host, and
 * bindResult reacts to what comes back. Time is kept in two fields: elapsedMillis holds time
 * already counted, and startedAt marks when the running stretch began, or -1 while paused. start,
 * pause, refresh and clear move between these states, and writeState and saveState carry the count
 * across recreation. The submitted flag tells a result for a submitted answer apart from a report
 * receipt.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.utils.ToastUtils;

import unnamed.LiveRoomCallback;
import unnamed.SoundManager;

/**
 * 答题视图：体力、离开红包还差几题、当前题号、填成语的输入框与提交、答题结果和每日任务。
 * 提交交给 presenter（答题用时按开始答题后计，暂停时不计）；要弹的窗（引导、红包、体力用完）
 * 交给页面的 LiveRoomCallback。
 */
public class AnswerView {

    /**
     * AnswerPresenter：提交一题的答案；还没有题目时加载答题页（连同当前题目）；答对后换到结果面板；
     * 开始答题时查引导、加载每日任务，引导弹出后记下已看过。
     */
    public interface Host {
        /**
         * time is a whole number of seconds in decimal, as produced by submit.
         */
        void submitAnswer(String qid, String answer, String time);

        void loadAnswerPage();

        void setProgressVisible(boolean show);

        void checkGuide();

        void loadDailyTask();

        void loadGuide(String action);
    }

    /** saveState 读写：已经用掉的答题毫秒数 */
    public static final String KEY_ELAPSED = "answer_elapsed_millis";

    public final Activity activity;
    private final Host presenter;
    private final LiveRoomCallback callback;

    private LinearLayout rootView;
    private TextView liveTv;
    private TextView questionTv;
    private EditText answerEt;
    private TextView submitBtn;
    private TextView resultTv;
    private TextView taskTv;

    /**
     * Set by bindQuestion and cleared by clear. While it is null, start loads the page and errors
     * leave submit disabled.
     */
    private String qid;
    /** 交了答案、还在等它的结果；结果不是交出的答案的（而是上报的回执）时为 false */
    private boolean submitted;
    /** 答题用时：已累计的部分，加上正在计时时从 startedAt 起的部分 */
    private long elapsedMillis;
    /**
     * -1 means the timer is paused. Otherwise it holds an elapsedRealtime reading, which
     * wall-clock changes do not affect.
     */
    private long startedAt = -1;

    public AnswerView(Activity activity, Host presenter, LiveRoomCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Views are added to rootView in the order they are created, so the panel reads top to bottom:
     * lives, question, input, submit button, result, tasks. Submit starts disabled until
     * bindQuestion supplies a question.
     */
    private void createView() {
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        liveTv = text(Color.rgb(230, 60, 50));
        questionTv = text(Color.rgb(51, 51, 51));
        questionTv.setTextSize(20);
        answerEt = new EditText(activity);
        answerEt.setHint("请输入成语");
        rootView.addView(answerEt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        submitBtn = text(Color.WHITE);
        submitBtn.setText("提交答案");
        submitBtn.setBackgroundColor(Color.rgb(255, 140, 0));
        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(v -> submit());
        resultTv = text(Color.rgb(51, 51, 51));
        taskTv = text(Color.rgb(102, 102, 102));
    }

    /**
     * Adds the view to rootView as a side effect, so rootView must exist before this is called.
     */
    private TextView text(int color) {
        TextView view = new TextView(activity);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        rootView.addView(view);
        return view;
    }

    private void submit() {
        // Input that is only whitespace counts as empty and is refused before anything is sent.
        String answer = answerEt.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.showShort("请先填写答案");
            return;
        }
        SoundManager.playAnswerBtnClick();
        // 一题只交一次：结果回来（bindResult）前不能再交
        submitBtn.setEnabled(false);
        submitted = true;
        // Example: 3000 ms already counted plus a stretch that began 4500 ms ago gives 7500 ms,
        // which is sent as "7" because the fraction is dropped.
        presenter.submitAnswer(qid, answer, String.valueOf(elapsedMillis() / 1000));
    }

    private long elapsedMillis() {
        // Paused time adds nothing. While running, the current stretch is added on top without
        // changing either field.
        return elapsedMillis + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
    }

    /** 建好视图；重建时接着原来的答题用时 */
    public void saveState(Bundle savedState) {
        if (rootView == null) {
            createView();
        }
        if (savedState != null) {
            // A saved value wins; without one, the current count is kept.
            elapsedMillis = savedState.getLong(KEY_ELAPSED, elapsedMillis);
        }
    }

    /** 页面保存状态时记下已用的答题时间，重建时 saveState 读回 */
    public void writeState(Bundle outState) {
        // Includes the running stretch, so time spent up to the save is not lost.
        outState.putLong(KEY_ELAPSED, elapsedMillis());
    }

    public View getAnswerView() {
        if (rootView == null) {
            createView();
        }
        return rootView;
    }

    public void showPage(AnswerPageBean page) {
        // Makes sure the views exist before any of them is written; the other public binders call
        // it for the same reason.
        getAnswerView();
        showLive(page.getLive());
        // A count of 0 or less clears the text.
        resultTv.setText(page.getRemove_red_num() > 0 ? "再答对" + page.getRemove_red_num() + "题可开红包" : "");
    }

    private void showLive(LiveBean live) {
        if (live != null) {
            liveTv.setText("体力 " + live.getLives());
        }
    }

    public void bindQuestion(QuestionIdiomBean idiom) {
        getAnswerView();
        // With no question, the method returns before qid, input or button change, so the previous
        // question stays current.
        if (idiom == null || idiom.getQuestions() == null) {
            return;
        }
        String num = String.valueOf(idiom.getQuestions().getQuestion_num());
        // Falls back to the question number as the id when the server gives none.
        qid = idiom.getQuestions().getQid() != null ? idiom.getQuestions().getQid() : num;
        questionTv.setText("第" + num + "题" + (idiom.getQuestions().getSubject() != null ? "  " + idiom.getQuestions().getSubject() : ""));
        showLive(idiom.getLive());
        answerEt.setText("");
        submitBtn.setEnabled(true);
    }

    /**
     * 答错放错误音；答对换到结果面板（下一题），凑满一轮的过关红包、到了提现档位的这一关结束交给页面；
     * 上报的回执（下一题 / 离开这一题）之后接着出下一题。体力用完交给页面（补体力弹窗）。
     */
    public void bindResult(AnswerResultBean result) {
        getAnswerView();
        // The flag is read and reset first. Any result that arrives without a new submit is then
        // treated as a receipt.
        boolean answered = submitted;
        submitted = false;
        resultTv.setText(result.isRight() ? "回答正确！" + nonNull(result.getWithdraw_rule_msg()) : "回答错误");
        showLive(result.getUser_live());
        // A receipt restarts the timer and reloads the page for the next question, without the
        // right-answer callbacks.
        if (!answered) {
            refresh();
            presenter.loadAnswerPage();
        } else if (result.isRight()) {
            presenter.setProgressVisible(true);
            if (result.getPass_red() > 0 && callback != null) {
                // Fires only when pass_red is above 0, passing the VIP flag along.
                callback.onCountdown(result.getPass_red(), AppConfig.instance.isVip());
            }
            if (result.isLevel_end() && callback != null) {
                callback.onLiveEnd();
            }
        }
        // A wrong answer re-enables submit for the same question, so the user can try again.
        if (answered && !result.isRight()) {
            SoundManager.playAnswerError();
            submitBtn.setEnabled(qid != null);
        }
        // This is checked for every result, submitted or not. Zero or fewer lives hands the live
        // bean to the page.
        if (result.getUser_live() != null && result.getUser_live().getLives() <= 0 && callback != null) {
            callback.onLiveUpdate(result.getUser_live());
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** 红包交给页面的红包弹窗（弹窗自己播金币音）；withSound 时另播答题红包音 */
    public void showRedPacket(RedPackageBean bean, boolean withSound) {
        if (withSound) {
            SoundManager.playAnswerRedPacket();
        }
        if (callback != null) {
            callback.onRedPackage(bean);
        }
    }

    /** 引导由页面的引导弹窗展示 */
    public void showGuide() {
        // Without a callback nothing happens, and the guide is not recorded as seen either.
        if (callback != null) {
            callback.onLiveStart();
            presenter.loadGuide("set");
        }
    }

    public void showDailyTask(DailyTaskResultBean.Result result) {
        getAnswerView();
        StringBuilder text = new StringBuilder();
        if (result != null && result.getList() != null) {
            // Writes one line per task, and the final trim drops the trailing newline. A null
            // result or list leaves the text empty.
            for (DailyTaskResultBean.Result.Task task : result.getList()) {
                text.append(task.getTitle()).append("  +").append(task.getGold()).append("金币  剩余")
                        .append(task.getRemain_num()).append("次\n");
            }
        }
        taskTv.setText(text.toString().trim());
    }

    /** 答题区显示 / 隐藏 */
    public void showProgress(boolean show) {
        // Hides the whole panel, not only the progress area.
        getAnswerView().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showError(int code, String msg) {
        getAnswerView();
        // Clears the pending flag so a later result counts as a receipt, and lets the user retry
        // the current question if there is one.
        submitted = false;
        resultTv.setText(msg);
        if (qid != null) {
            submitBtn.setEnabled(true);
        }
        ToastUtils.showShort(msg);
    }

    /** 开始 / 继续计时；还没有题目就先加载（开始答题：同时查新手引导、加载每日任务） */
    public void start() {
        // Loading happens only when no question is held, so resuming after pause does not reload.
        if (qid == null) {
            presenter.loadAnswerPage();
            presenter.checkGuide();
            presenter.loadDailyTask();
        }
        // Calling start while already running keeps the original start point.
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /** 暂停计时，已用时间保留 */
    public void pause() {
        // Folds the running stretch into elapsedMillis before marking the timer paused. A second
        // call adds nothing.
        elapsedMillis = elapsedMillis();
        startedAt = -1;
    }

    /** 下一题：用时归零，输入清空 */
    public void refresh() {
        elapsedMillis = 0;
        // A running timer restarts from now; a paused one stays paused.
        startedAt = startedAt < 0 ? -1 : SystemClock.elapsedRealtime();
        if (answerEt != null) {
            answerEt.setText("");
        }
    }

    /** 页面销毁：停止计时，清掉题目与结果 */
    public void clear() {
        // Pausing first stops the clock, and clearing qid makes the next start load a fresh page.
        // The views are touched only if they were ever built.
        pause();
        elapsedMillis = 0;
        qid = null;
        if (rootView != null) {
            questionTv.setText("");
            resultTv.setText("");
            submitBtn.setEnabled(false);
        }
    }
}
