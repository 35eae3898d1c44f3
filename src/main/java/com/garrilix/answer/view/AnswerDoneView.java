/*
 * Drives the answer-result screen: onCreateView inflates and binds the layout, then the host feeds
 * data through public callbacks that patch the shared questionBean and redraw the header through
 * refreshHeader. onQuestionData must come first, because onAnswerResult and onPageUpdated drop
 * their input while questionBean is null. The header's stamina countdown and the reward animation
 * both end in requestUserInfo, which asks the presenter to reload the page. Clicks are wrapped for
 * the aspect in onClick, and the static handleClick branches on the view id: it opens red packets,
 * withdrawal, stamina and explanation panels, or moves on through a reward or interstitial ad.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.AdBannerPresenter;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.MoneyUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;

import unnamed.AdCallback;
import unnamed.AdRequest;
import unnamed.AnswerPresenter;
import unnamed.AspectInstance;
import unnamed.InterFullListener;
import unnamed.JoinPointFactory;
import unnamed.LiveRoomCallback;
import unnamed.LogUtil;
import unnamed.SoundManager;
import unnamed.SpUtils;
import unnamed.TimeUtils;

/**
 * 答题结果视图：展示答题结果、体力、红包和广告
 */
public class AnswerDoneView implements View.OnClickListener {
    /**
     * Built once by initJoinPoints in the static initializer and passed to JoinPointFactory.makeJP
     * on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private FrameLayout rootLayout;
    private FrameLayout topRedPackageLayout;
    private TextView topRedPackageTipsTv;
    private TextView lifeSumTv;
    private TextView liveTimeTv;
    private TextView txMoneyTv;
    private TextView levelTv;
    private TextView getMoneyTipsTv;

    private ImageView toHomeIv;
    private ImageView toNextIv;
    private ImageView toExplainIv;

    private View openRedLayout;
    private GridView redGridView;

    private FrameLayout moneyAnimLayout;
    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyTv;

    private FrameLayout adContainer;

    private View questionAnalyzeLayout;

    /**
     * Fetched lazily in showRewardOrInterAd the first time the reward path runs, then reused for
     * later taps.
     */
    private BestInterFullRewardAdPresenter rewardAdPresenter;


    private Activity activity;
    private AnswerPresenter pageCallback;
    /**
     * Shared page state: set by onQuestionData and patched in place by onAnswerResult,
     * onPageUpdated and onLiveGained; refreshHeader and the click branches read it, and most
     * readers check it for null first.
     */
    private QuestionIdiomBean questionBean;
    /**
     * Last result from onAnswerResult; the next button returns while it is null and uses isRight
     * to choose between the next-question and revive paths.
     */
    private AnswerResultBean resultBean;
    /**
     * Set by RedItemClickListener.handleItemClick to the tapped packet and not cleared between
     * taps.
     */
    AnswerRedBean selectedRed;

    LiveRoomCallback navigationCallback;
    CommonAdapter<AnswerRedBean> redAdapter;
    /**
     * Latest list from showRedPackets; handleItemClick indexes it by grid position, which matches
     * the adapter because replaceAll receives this same list.
     */
    List<AnswerRedBean> redList;

    /**
     * Seconds left on the stamina timer: seeded by startCountDown, lowered by one each tick and
     * compared by refreshHeader with the server's next_live_time.
     */
    private int liveCountdown;
    private CountDownTimer countDownTimer;

    private LottieAnimationView clickRightAnim;
    /**
     * Keeps startCountDown from restarting a running timer; only cancelCountDown clears it.
     */
    private boolean timerRunning;


    /**
     * Only stores collaborators; no view exists until onCreateView runs.
     */
    public AnswerDoneView(Activity activity, AnswerPresenter answerPresenter, LiveRoomCallback navigationCallback) {
        this.activity = activity;
        this.pageCallback = answerPresenter;
        this.navigationCallback = navigationCallback;
    }

    public View getRootView() {
        return rootLayout;
    }

    /**
     * Must run before any data callback, since refreshHeader and bindResult write to the bound
     * views without null checks. With a null activity it does nothing and getRootView stays null.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        // Inflated with no parent, so the caller has to attach getRootView itself.
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(rootLayout);
        onViewReady();
    }


    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Stops the stamina timer so its ticks stop touching views after teardown.
     */
    public void onDestroy() {
        cancelCountDown();
    }

    /**
     * Looks up every view and registers this as click listener on the eight clickable ones; views
     * needed only here stay local.
     */
    private void bindViews(FrameLayout rootLayout) {
        liveTimeTv = rootLayout.findViewById(R.id.lifeTimeTv);
        lifeSumTv = rootLayout.findViewById(R.id.lifeSumTv);
        ImageView lifeAddIv = rootLayout.findViewById(R.id.lifeAddIv);

        txMoneyTv = rootLayout.findViewById(R.id.txMoneyTv);

        ImageView toTxIv = rootLayout.findViewById(R.id.toTxIv);
        topRedPackageLayout = rootLayout.findViewById(R.id.topRedPackageLay);
        ImageView topRedPackageIv = rootLayout.findViewById(R.id.topRedPackageIv);
        topRedPackageTipsTv = rootLayout.findViewById(R.id.topRedPackageTipsTv);

        levelTv = rootLayout.findViewById(R.id.levelTv);
        ImageView titleIv = rootLayout.findViewById(R.id.titleIv);
        toHomeIv = rootLayout.findViewById(R.id.toHomeIv);
        toNextIv = rootLayout.findViewById(R.id.toNextIv);
        toExplainIv = rootLayout.findViewById(R.id.toExplainIv);
        getMoneyTipsTv = rootLayout.findViewById(R.id.getMoneyTipsTv);
        adContainer = rootLayout.findViewById(R.id.tt_express_container);

        questionAnalyzeLayout = rootLayout.findViewById(R.id.questionAnalyzeLay);

        View dialogLay = rootLayout.findViewById(R.id.dialogLay);
        clickRightAnim = rootLayout.findViewById(R.id.clickRightLav);

        dialogLay.setOnClickListener(this);
        toHomeIv.setOnClickListener(this);
        toNextIv.setOnClickListener(this);
        toExplainIv.setOnClickListener(this);

        openRedLayout = rootLayout.findViewById(R.id.openRedLay);
        redGridView = rootLayout.findViewById(R.id.openRedGv);

        moneyAnimLayout = rootLayout.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = rootLayout.findViewById(R.id.addMoneyLav);
        addMoneyTv = rootLayout.findViewById(R.id.addMoneyTv);

        openRedLayout.setOnClickListener(this);
        lifeAddIv.setOnClickListener(this);
        toTxIv.setOnClickListener(this);
        topRedPackageIv.setOnClickListener(this);

        // Configures the reward animation once the views are bound; its end listener runs the
        // follow-up page reload.
        initRewardAnim();
    }

    private void onViewReady() {

    }

    @Override
    public void onClick(View view) {
        // Packs this, the view and a fresh join point, which match handleClick's three parameters,
        // and passes them to the aspect's aroundClick in a closure.
        JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, view);
        AspectInstance aspect = AspectInstance.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspect.aroundClick(new ViewClickDelegateB(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * 显示答题结果
     */
    public void onAnswerResult(AnswerResultBean answerResultBean) {
        // Ignored until onQuestionData has stored questionBean, because bindResult needs its
        // questions and profile.
        if (isActivityInvalid()) {
            return;
        }
        if (questionBean == null) {
            return;
        }
        resultBean = answerResultBean;
        // A result may carry updated stamina; when present it replaces the stored live bean and
        // the header, countdown included, is redrawn before the result widgets.
        if (resultBean.getUser_live() != null) {
            questionBean.setLive(resultBean.getUser_live());
            refreshHeader();
        }

        bindResult(answerResultBean, questionBean.getQuestions(), questionBean.getUser_profile());
        showResultAd();
    }

    public void onQuestionData(QuestionIdiomBean questionIdiomBean) {
        if (isActivityInvalid()) {
            return;
        }
        // Beans without questions are rejected, so any stored questionBean has a questions object
        // for bindResult.
        if (questionIdiomBean == null) {
            return;
        }
        if (questionIdiomBean.getQuestions() == null) {
            return;
        }
        questionBean = questionIdiomBean;
        refreshHeader();
    }


    /**
     * 红包列表数据
     */
    public void showRedPackets(List<AnswerRedBean> redPackets) {
        if (isActivityInvalid()) {
            return;
        }
        // A null or empty list leaves the popup hidden and the previous list and adapter
        // unchanged.
        if (redPackets == null || redPackets.isEmpty()) {
            return;
        }
        if (openRedLayout == null) {
            return;
        }
        this.redList = redPackets;
        openRedLayout.setVisibility(View.VISIBLE);
        // The adapter is built once and later lists go through replaceAll. A cell's image is
        // enabled only for status 1, so a packet that handleItemClick set to 0 renders disabled.
        if (redAdapter == null) {
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, redList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {
                    ImageView imageView = (ImageView) helper.getView(R.id.redIv);
                    imageView.setEnabled(item.getStatus() == 1);
                }
            };
            redGridView.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(redList);
        }
        // A new listener is set on each call; it reads redList and redAdapter through this view
        // when a tap happens, so it sees the latest list.
        redGridView.setOnItemClickListener(new RedItemClickListener(this));
    }

    /**
     * 获取红包
     */
    public void onRedReward(RedPackageBean redPackageBean) {
        if (isActivityInvalid()) {
            return;
        }
        // Formats the packet amount with MoneyUtils and plays the "+amount" animation; the
        // animation's end then reloads the page.
        String money = MoneyUtils.formatRed(redPackageBean.getRed());
        showAddMoneyAnim(money);
    }

    public void onPageUpdated(AnswerPageBean answerPageBean) {
        if (isActivityInvalid()) {
            return;
        }
        if (answerPageBean == null) {
            return;
        }
        // Page data only patches the stored bean, so it is dropped until onQuestionData has run.
        if (questionBean == null) {
            return;
        }
        //刷新头部数据
        questionBean.setRemove_red_num(answerPageBean.getRemove_red_num());
        questionBean.setWithdrawal_limit(answerPageBean.getWithdrawalLimit());
        // Stamina is replaced only when the page includes it, while the red-packet count and
        // withdrawal limit are always overwritten.
        if (answerPageBean.getLive() != null) {
            questionBean.setLive(answerPageBean.getLive());
        }
        refreshHeader();
    }

    public void onLiveGained(LiveBean liveBean) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.show("增加体力成功！");
        if (questionBean != null && liveBean != null) {
            questionBean.setLive(liveBean);
            refreshHeader();
        }
        // When DateUtils.isWithinDays(7) is false and a navigation callback exists, the callback
        // is closed and today's date is stored under KEY_CP_AD_LIFE; without a callback neither
        // happens.
        if (!DateUtils.isWithinDays(7)) {
            if (navigationCallback != null) {
                navigationCallback.onClose();
                SpUtils.put("KEY_CP_AD_LIFE", DateUtils.getToday());
            }
        }
    }

    /**
     * Does nothing before onCreateView. GONE rather than INVISIBLE, so the hidden view takes no
     * layout space.
     */
    public void setRootVisible(boolean visible) {
        if (rootLayout == null) {
            return;
        }
        if (visible) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * activity无效检查
     */
    private boolean isActivityInvalid() {
        // Each data callback and the timer and animation callbacks check this first, so none of
        // them touch the views of a finishing or destroyed activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 显示获得金币的动画
     */
    private void showAddMoneyAnim(String money) {
        if (moneyAnimLayout == null || addMoneyAnim == null) {
            return;
        }
        if (addMoneyTv == null) {
            return;
        }
        // The caller's string gets a plus sign: "0.30" is shown as "+0.30".
        addMoneyTv.setText("+" + money);
        moneyAnimLayout.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    private void initRewardAnim() {
        if (addMoneyAnim == null) {
            return;
        }
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires once for each
        // showAddMoneyAnim call. Frames come from the reward_tips asset folder.
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityInvalid() || addMoneyAnim == null || moneyAnimLayout == null) {
                    return;
                }
                // Stops and hides the overlay, then reloads the page so the header shows the
                // credited amount.
                addMoneyAnim.cancelAnimation();
                moneyAnimLayout.setVisibility(View.GONE);
                LogUtil.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                requestUserInfo();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Ignored while a timer runs. Because of this, refreshHeader cancels first when the server
     * value changed.
     */
    private void startCountDown(final int countdown) {
        if (timerRunning) {
            return;
        }
        this.liveCountdown = countdown;
        cancelCountDown();
        timerRunning = true;
        // Length is countdown seconds with a 1 s tick: 90 gives a 90000 ms timer. The label
        // follows liveCountdown, not millisUntilFinished. The first tick shows 90 formatted, and
        // each tick then lowers the field by one, never below 0.
        countDownTimer = new CountDownTimer(liveCountdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityInvalid()) {
                    return;
                }
                if (liveTimeTv == null) {
                    return;
                }
                liveTimeTv.setText(TimeUtils.formatSeconds(liveCountdown));
                if (liveCountdown > 0) {
                    liveCountdown--;
                }
            }

            @Override
            public void onFinish() {
                if (isActivityInvalid()) {
                    return;
                }
                // Clears the running flag so a later refreshHeader can start a new timer. It then
                // shows 00:00 and reloads the page to get the next refill time.
                cancelCountDown();
                liveTimeTv.setText("00:00");
                requestUserInfo();
            }
        };
        countDownTimer.start();
    }

    /**
     * Also works with no timer, when it only clears the flag.
     */
    private void cancelCountDown() {
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Needs both questionBean and its live bean. Without live nothing in the header is refreshed,
     * not even the red-packet icon or the limit.
     */
    private void refreshHeader() {
        if (questionBean == null) {
            return;
        }
        if (questionBean.getLive() == null) {
            return;
        }
        //刷新体力
        LiveBean live = questionBean.getLive();
        lifeSumTv.setText(live.getLives() + "");
        int nextRefreshTime = live.getNext_live_time();
        // The sign of next_live_time picks the state: positive runs the countdown, 0 shows 00:00
        // and negative shows the full text. Example: a stored 40 against a server 60 cancels the
        // old timer and starts a 60 s one. When both are 60, startCountDown finds timerRunning set
        // and keeps the running timer.
        if(nextRefreshTime>0){
            if(liveCountdown!=nextRefreshTime){
                cancelCountDown();
            }
            startCountDown(nextRefreshTime);
        }else if(nextRefreshTime==0){
            liveTimeTv.setText("00:00");
        }else {
            liveTimeTv.setText("已满");
        }

        //刷新红包
        if (questionBean.getRemove_red_num() < 0) {
            topRedPackageLayout.setVisibility(View.GONE);
        } else {
            int removeRedNum = questionBean.getRemove_red_num();
            topRedPackageLayout.setVisibility(View.VISIBLE);
            topRedPackageTipsTv.setVisibility(removeRedNum == 0 ? View.INVISIBLE : View.VISIBLE);
            topRedPackageTipsTv.setText(removeRedNum + "");
        }
        //刷新提现额度
        txMoneyTv.setText(MoneyUtils.formatLimit(questionBean.getWithdrawal_limit()));
    }

    /**
     * 请求用户信息，二次刷新头部
     */
    private void requestUserInfo() {
        // Does nothing without a presenter; it runs after the countdown ends and after the reward
        // animation.
        if (pageCallback == null) {
            return;
        }
        pageCallback.loadAnswerPage();
    }

    /**
     * 显示结果页广告
     */
    private void showResultAd() {
        // VIP users get no banner, and the container keeps its layout visibility.
        if (AppConfig.instance.isVip()) {
            return;
        }
        if (adContainer == null) {
            return;
        }
        adContainer.setVisibility(View.VISIBLE);
        // The banner gets a fixed scene label and is rendered into adContainer.
        AdBannerPresenter presenter = AdBannerPresenter.getInstance(activity);
        presenter.setAdParams(false, "答题结果页", "");
        presenter.show(activity, adContainer);
    }

    /**
     * question_num 12 gives the level text 第12关. A right answer shows the next icon and the
     * explanation button; a wrong one shows the revive icon and hides the button.
     */
    private void bindResult(AnswerResultBean resultBean, QuestionsBean questionsBean, UserProfileBean userProfile) {
        levelTv.setText("第" + questionsBean.getQuestion_num() + "关");
        if (resultBean.isRight()) {
            toNextIv.setImageResource(R.mipmap.dialog_answer_next);
            toExplainIv.setVisibility(View.VISIBLE);
        } else {
            toNextIv.setImageResource(R.mipmap.dialog_answer_revive);
            toExplainIv.setVisibility(View.GONE);
        }

        // The withdraw message is parsed as HTML in compact mode; a null or empty message hides
        // the tip.
        if (TextUtils.isEmpty(resultBean.getWithdraw_rule_msg())) {
            getMoneyTipsTv.setVisibility(View.GONE);
        } else {
            getMoneyTipsTv.setVisibility(View.VISIBLE);
            getMoneyTipsTv.setText(Html.fromHtml(resultBean.getWithdraw_rule_msg(), Html.FROM_HTML_MODE_COMPACT));
        }

        updateClickRightAnim(resultBean.isRight());
    }

    private void updateClickRightAnim(boolean isRight) {
        if (clickRightAnim == null) {
            return;
        }
        if (isRight) {
            clickRightAnim.setVisibility(View.VISIBLE);
            clickRightAnim.playAnimation();
        } else {
            clickRightAnim.cancelAnimation();
            clickRightAnim.setVisibility(View.GONE);
        }

    }

    /**
     * 点击事件处理
     */
    static final void handleClick(AnswerDoneView answerView, View view, JoinPoint thisJoinPoint) {
        // Returns at once when AppStateUtils.isClickAllowed refuses; otherwise it branches on the
        // tapped view's id.
        if (!AppStateUtils.isClickAllowed()) {
            return;
        }
        int vId = view.getId();
        if (vId == R.id.openRedLay) { //拆开红包对话框消失
            if (answerView.openRedLayout.getVisibility() == View.VISIBLE) {
                answerView.openRedLayout.setVisibility(View.GONE);
            }
        } else if (vId == R.id.topRedPackageIv) {
            //头部红包点击事件
            if (answerView.questionBean != null && answerView.questionBean.getRemove_red_num() > 0) {
                // Reached only while packets remain. The icon toggles the popup: an open popup
                // closes, and a closed one asks the presenter for the packet list.
                if (answerView.openRedLayout.getVisibility() == View.VISIBLE) {
                    answerView.openRedLayout.setVisibility(View.GONE);
                } else {
                    if (answerView.pageCallback != null) {
                        answerView.pageCallback.loadRedList();
                    }
                }
            } else {
                ToastUtils.show("今日红包已拆完，请明日再来");
            }

        } else if (vId == R.id.toTxIv) {
            //去提现页面
            BaseReplaceFragmentActivity.Companion.startFragment(new UserWalletFragment(), answerView.activity);
        } else if (vId == R.id.lifeAddIv) {
            //生命体力加号点击
            if (answerView.questionBean != null) {
                // Passes the stamina page url on; before question data arrives the tap does
                // nothing.
                if (answerView.navigationCallback != null) {
                    answerView.navigationCallback.onNotice(answerView.questionBean.getTi_li_url());
                }
            }
        } else if (vId == R.id.toHomeIv) {
            //回到首页
            answerView.hideQuestionAnalyze();
            // Finishing the host activity leaves this screen.
            if (answerView.activity != null && !answerView.activity.isDestroyed()) {
                answerView.activity.finish();
            }
        } else if (vId == R.id.toNextIv) {
            SoundManager.playAnswerBtnClick();
            answerView.hideQuestionAnalyze();
            // Every guard here returns silently. The profile check can read questionBean directly,
            // because a non-null resultBean means onAnswerResult passed its questionBean check and
            // no shown code resets it.
            if (answerView.resultBean == null) {
                return;
            }
            if (answerView.questionBean.getUser_profile() == null) {
                return;
            }
            if (answerView.pageCallback == null) {
                return;
            }
            // With no stamina left, pass the live bean to the add-life callback and stop; neither
            // the next question nor an ad runs.
            if (answerView.questionBean.getLive() != null) {
                if (answerView.questionBean.getLive().getLives() <= 0) {
                    if (answerView.navigationCallback != null) {
                        answerView.navigationCallback.onLiveUpdate(answerView.questionBean.getLive());
                    }
                    return;
                }
            }

            // A right answer with close_red_num under 2 reports the answer and hides progress
            // without an ad, so 1 reports while 3 plays the next-question ad through the reward
            // path. A wrong answer takes the interstitial path with the revive event.
            if (answerView.resultBean.isRight()) {
                if (answerView.questionBean.getUser_profile().getClose_red_num() < 2) {
                    answerView.pageCallback.reportLastAnswer();
                    answerView.pageCallback.setProgressVisible(false);
                } else {
                    answerView.showRewardOrInterAd(false, CommonEventHub.EVENT_NEXT_AD);
                }
            } else { //失败的，拉起复活广告
                answerView.showRewardOrInterAd(true, CommonEventHub.EVENT_REVIVE_AD);
            }
        } else if (vId == R.id.dialogLay) { //对话框点击消失
            answerView.hideQuestionAnalyze();
        } else if (vId == R.id.toExplainIv) {
            answerView.toggleQuestionAnalyze();
        }

    }

    /**
     * Only hides; it runs before leaving or moving on and on backdrop taps, so the panel does not
     * stay open.
     */
    private void hideQuestionAnalyze() {
        if (questionAnalyzeLayout == null) {
            return;
        }
        if (questionAnalyzeLayout.getVisibility() == View.VISIBLE) {
            questionAnalyzeLayout.setVisibility(View.GONE);
        }
    }

    private void toggleQuestionAnalyze() {
        if (questionAnalyzeLayout == null) {
            return;
        }
        if (questionAnalyzeLayout.getVisibility() == View.VISIBLE) {
            questionAnalyzeLayout.setVisibility(View.GONE);
        } else {
            questionAnalyzeLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * When isInter is false, it fetches the shared reward presenter and loads an ad through an
     * AdRequest built from the activity, 5000 and the action, with a null listener. When true, it
     * shows a single interstitial whose listener methods do nothing.
     */
    private void showRewardOrInterAd(boolean isInter, int action) {
        if (!isInter) {
            if (rewardAdPresenter == null) {
                rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            }
            AdRequest adRequest = new AdRequest(activity, 5000);
            adRequest.setAdParams(action, "", "");
            adRequest.setListener(null);
            rewardAdPresenter.loadAd(activity, adRequest.build(), new AdCallback(adRequest));
        } else {
            InterFullSinglePresenter.Companion.getInstance(activity).showAd(action, new InterFullListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClose() {
                }

                @Override
                public void onAdReward() {
                }
            }, activity);
        }
    }

    /**
     * Creates the onClick descriptor. Running it from the static block sets it before any instance
     * exists.
     */
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("AnswerDoneView.java", AnswerDoneView.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garrilix.answer.view.AnswerDoneView",
                "android.view.View", "v",
                "", "void"), 175);
    }

    static {
        initJoinPoints();
    }
}
