/*
 * Runs the idiom answer screen. An AnswerPresenter builds the answer and result views that this
 * fragment adds to its root, then calls back through the LiveRoomCallback methods, which the
 * fragment answers by showing dialogs for notices, red packets, extra lives, the guide and the
 * withdrawal task. Ads are requested through a shared BestInterFullRewardAdPresenter with a code
 * (LIVE, AD_REWARD, OPEN_RED), and onContinueEvent matches the code of a TYPE_AD_CONTINUE EventBus
 * message against those same codes to resume the matching action. pendingCode, pendingFlag and
 * pendingUrl carry state from the request to that resumption. Lifecycle callbacks forward to the
 * presenter's start, pause, state and clear methods.
 */
package com.garrilix.answer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.AddLifeDialogFragment;
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.event.EventMessage;
import com.garrilix.common.utils.AppStateUtils;
import com.garrilix.common.utils.DateUtils;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddLifeListener;
import unnamed.AdCallback;
import unnamed.AdRequest;
import unnamed.AnswerPresenter;
import unnamed.AuthUtils;
import unnamed.BaseRunnable;
import unnamed.FinishListener;
import unnamed.LiveRoomCallback;
import unnamed.LogUtil;
import unnamed.SoundManager;
import unnamed.SpUtils;
import unnamed.ThreadUtils;

/**
 * 成语答题
 */

public class AnswerIdiomNewFragment extends BaseFragment implements LiveRoomCallback {

    private TxTaskDialogFragment txTaskDialog;
    IdiomGuideDialogFragment guideDialog;
    private AddLifeDialogFragment addLifeDialog;
    /**
     * Red packet popup from the latest onCountdown; either dismiss method closes it.
     */
    private BasePopupView popupView;
    private FragmentActivity activity;
    private AnswerPresenter answerPresenter;
    private String tag = "AnswerFragment";

    private View headerView;
    private View contentView;
    private RulesH5DialogFragment rulesDialog;
    private ShowRedPackDialogFragment redPackDialog;
    /**
     * Data from onUserJoin, kept until the OPEN_RED continue event opens it and then reset to ""
     * so a repeated event does nothing.
     */
    private String pendingUrl;
    private BestInterFullRewardAdPresenter adPresenter;
    /**
     * Code from the latest onCountdown. A nonzero value means a pass-red request is still owed;
     * the dismiss methods send it once and reset it to 0.
     */
    private int pendingCode;
    /**
     * Flag from the latest onCountdown, replayed by resumePendingReward.
     */
    private boolean pendingFlag;
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Type 0 does nothing. Type 2 starts authorization with request code 10009, whose dismiss and
     * error callbacks both resume the pending reward. Every other type resumes it directly.
     */
    private void onTxTaskAction(int type) {
        switch (type) {
            case 0:
                break;
            case 2:
                AuthUtils.startAuth(activity, 10009, code -> null, this::onRewardDismiss, this::onRewardError);
                break;
            default:
                resumePendingReward();
                break;
        }
    }

    /**
     * Closes the popup and sends the owed pass-red request with true. Resetting pendingCode makes
     * a second call a no-op. For example, after onCountdown(7, …) this sends "7", true exactly
     * once.
     */
    private void dismissRewardWithConfirm() {
        if (popupView != null) {
            popupView.dismiss();
        }
        if (answerPresenter != null && pendingCode != 0) {
            answerPresenter.requestPassRed(pendingCode + "", true);
            pendingCode = 0;
        }
    }

    /**
     * Returns null as the Unit result required by the auth callback signature.
     */
    private Unit onRewardDismiss(Integer dismiss) {
        resumePendingReward();
        return null;
    }

    /**
     * Same as dismissRewardWithConfirm but sends false. It is reached from the AD_REWARD continue
     * event, or directly from the popup when the stored flag is true.
     */
    private void dismissReward() {
        if (popupView != null) {
            popupView.dismiss();
        }
        if (answerPresenter != null && pendingCode != 0) {
            answerPresenter.requestPassRed(pendingCode + "", false);
            pendingCode = 0;
        }
    }

    /**
     * When the presenter has marked the guide as shown, this replays the stored countdown to bring
     * the red packet popup back and clears the mark. Otherwise it only refreshes the answer.
     */
    private void resumePendingReward() {
        if (answerPresenter.guideShown) {
            onCountdown(pendingCode, pendingFlag);
            answerPresenter.guideShown = false;
        } else if (answerPresenter != null) {
            answerPresenter.refreshAnswer();
        }
    }

    private Unit onRewardError(Integer errorCode) {
        resumePendingReward();
        return null;
    }

    /**
     * Creates the shared ad presenter on first use, then loads an ad tagged with the given code,
     * which onContinueEvent later matches.
     */
    private void requestAd(int code) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }

        AdRequest request = new AdRequest(activity, 5000);
        request.setAdParams(code, "", "");
        request.setListener(null);

        adPresenter.loadAd(activity, request.build(), new AdCallback(request));
    }

    /**
     * Asks the presenter to report the last answer. Used on TASK_UPDATE, and by the add-life
     * dialog when the answer view is visible.
     */
    private void stopLoading() {
        if (answerPresenter != null) {
            answerPresenter.reportLastAnswer();
        }
    }

    /**
     * Maps the popup's index. Index 3 confirms (sends true). Index 1 shows progress. Index 2
     * either requests an AD_REWARD ad, when flag is false, or sends false at once, when flag is
     * true. Other indexes are ignored.
     */
    private Unit onRewardDialogAction(boolean flag, Integer index) {
        switch (index) {
            case 3:
                dismissRewardWithConfirm();
                break;
            case 1:
                if (answerPresenter != null) {
                    answerPresenter.setProgressVisible(true);
                }
                break;
            case 2:
                if (!flag) {
                    requestAd(CommonEventHub.AD_REWARD);
                } else {
                    dismissReward();
                }
                break;
        }
        return null;
    }

    private void onTaskUpdate() {
        if (answerPresenter != null) {
            answerPresenter.requestCommon();
        }
    }

    /**
     * Resumes an action keyed by the message code. LIVE loads a life; AD_REWARD sends the pass-red
     * request with false; OPEN_RED opens the stored data if present; TASK_UPDATE refreshes common
     * data, reports the last answer and hides progress. Other message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(EventMessage msg) {
        if (isDestroyedState()) {
            return;
        }
        if (msg != null && msg.getType() == CommonEventHub.TYPE_AD_CONTINUE) {
            if (msg.getCode() == CommonEventHub.LIVE) {
                if (answerPresenter != null) {
                    answerPresenter.loadLive();
                }
            } else if (msg.getCode() == CommonEventHub.AD_REWARD) {
                dismissReward();
            } else if (msg.getCode() == CommonEventHub.OPEN_RED) {
                if (answerPresenter != null && !TextUtils.isEmpty(pendingUrl)) {
                    answerPresenter.openAnswerRed(pendingUrl);
                    pendingUrl = "";
                }
            } else if (msg.getCode() == CommonEventHub.TASK_UPDATE) {
                onTaskUpdate();
                stopLoading();
                answerPresenter.setProgressVisible(false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        getArguments();

        // A new presenter is made each time the view is created, and it receives the saved state
        // before its views are requested.
        answerPresenter = new AnswerPresenter(activity, this);
        answerPresenter.saveState(savedInstanceState);

        contentView = answerPresenter.getAnswerView();
        headerView = answerPresenter.getResultView();

        // The result view is added first, so the answer view added after it is drawn above it in
        // the RelativeLayout.
        if (headerView != null) {
            rootView.addView(headerView);
        }

        if (contentView != null) {
            rootView.addView(contentView);
        }

        // Registers only once per fragment instance. For any result code, the callback reloads the
        // answer page unless the fragment is already destroyed.
        if (resultLauncher == null) resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (answerPresenter == null) return;
                        if (isDestroyedState()) {
                            return;
                        }
                        answerPresenter.loadAnswerPage();
                    }
                });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (answerPresenter != null) {
            answerPresenter.clearAnswer();
        }
    }

    @Override
    public void onDestroyView() {
        // Sound players are released with the view, while the presenter is cleared only in
        // onDestroy.
        SoundManager.releaseAllPlayers();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (answerPresenter != null) {
            answerPresenter.pauseAnswer();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (answerPresenter != null) {
            answerPresenter.writeState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (answerPresenter != null) {
            answerPresenter.startAnswer();
        }

        // Counts every resume of this screen in persistent storage.
        int count = SpUtils.getInt("KEY_CP_AD_OPEN_ANSWER2", 0);
        SpUtils.put("KEY_CP_AD_OPEN_ANSWER2", count + 1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.d(tag, "---onVisible---");
        SoundManager.playDatiMusic();
    }

    @Override
    public void initStatusBar() {
        // White status and navigation bars with dark status-bar icons.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Shows notice HTML in a single reused rules dialog. It skips empty content, respects the
     * app-state gate and does not reopen a dialog already shown.
     */
    @Override
    public void onNotice(String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        if (AppStateUtils.canShowDialog()) {
            if (rulesDialog == null) {
                rulesDialog = RulesH5DialogFragment.newInstance();
            }
            if (!rulesDialog.isShown()) {
                rulesDialog.showWithContent(getChildFragmentManager(), html, "RulesH5Dialog");
            }
        }
    }

    /**
     * The dialog opens at most once at a time, and the coin sound plays only when it opens. The
     * finish listener is replaced on every call. On finish, progress is shown; 300 ms later, if
     * isDailyLimitReached(8) is false, onClose runs and today's value is stored under
     * KEY_CP_AD_PASS_RED.
     */
    @Override
    public void onRedPackage(RedPackageBean data) {
        if (!AppStateUtils.canShowRedPack()) {
            return;
        }
        if (redPackDialog == null) {
            redPackDialog = ShowRedPackDialogFragment.newInstance();
        }

        if (!redPackDialog.isShown()) {
            redPackDialog.showWithPackage(getChildFragmentManager(), tag, data);
            SoundManager.playTypedEffect(SoundManager.getCoinResultType());
        }

        redPackDialog.setListener(new FinishListener() {
            @Override
            public void onFinished() {
                if (answerPresenter != null) {
                    answerPresenter.setProgressVisible(true);
                }

                ThreadUtils.runOnMainDelayed(new BaseRunnable() {
                    @Override
                    public void run() {
                        if (isDestroyedState()) {
                            return;
                        }
                        if (!DateUtils.isDailyLimitReached(8)) {
                            onClose();
                            SpUtils.putLong("KEY_CP_AD_PASS_RED", DateUtils.currentDayValue());
                        }
                    }
                }, 300L);
            }
        });
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        LogUtil.d(tag, "---onInvisible---");
    }

    /**
     * Stores code and flag for the later pass-red request or replay, then shows the popup. Its
     * index callback captures the flag passed to this call.
     */
    @Override
    public void onCountdown(int code, boolean flag) {
        if (!AppStateUtils.canShowRedPacketDialog()) {
            return;
        }

        if (isDestroyedState()) {
            return;
        }

        pendingFlag = flag;
        pendingCode = code;

        SoundManager.playAnswerRedLaila();
        popupView = AnswerRedPacketDialog.show(activity, index -> onRewardDialogAction(flag, index));
    }

    /**
     * The listener is replaced on each call because it captures this liveBean. Type 0 loads a life
     * directly when free power is above 0 and the admin flag is "1"; otherwise it requests a LIVE
     * ad, whose continue event loads the life. Type 1 reports the last answer if the answer view
     * is visible. Type 2 dismisses the dialog and prints any exception.
     */
    @Override
    public void onLiveUpdate(LiveBean liveBean) {
        if (!AppStateUtils.canShowAddLife()) {
            return;
        }
        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        addLifeDialog.setListener(new AddLifeListener() {
            @Override
            public void onAction(int type) {
                if (type == 0) {
                    if (liveBean != null && liveBean.getFree_power_num() > 0 && "1".equals(liveBean.getFree_power_num_admin())) {
                        if (answerPresenter != null) {
                            answerPresenter.loadLive();
                        }
                    } else {
                        requestAd(CommonEventHub.LIVE);
                    }
                } else if (type == 1) {
                    if (contentView.getVisibility() == View.VISIBLE) {
                        stopLoading();
                    }
                } else if (type == 2) {
                    try {
                        addLifeDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (!addLifeDialog.isShowing()) {
            addLifeDialog.showWithLiveBean(getChildFragmentManager(), tag, liveBean);
        }
    }

    /**
     * Shows the reused guide dialog when allowed and not already showing.
     */
    @Override
    public void onLiveStart() {
        if (!AppStateUtils.canShowGuide()) {
            return;
        }
        if (guideDialog == null) {
            guideDialog = IdiomGuideDialogFragment.newInstance();
        }
        if (!guideDialog.isShowing()) {
            guideDialog.show(getChildFragmentManager(), tag);
        }
    }

    /**
     * A newly created dialog is always shown; a reused one is shown only if not visible. The
     * callback is set again on every call and routes to onTxTaskAction.
     */
    @Override
    public void onLiveEnd() {
        if (isDestroyedState()) {
            return;
        }

        if (!AppStateUtils.canShowTxTask()) {
            return;
        }
        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance();
            txTaskDialog.showWithGuide(getChildFragmentManager(), "TxTaskDialog", true);
        } else {
            if (!txTaskDialog.isDialogVisible()) {
                txTaskDialog.showWithGuide(getChildFragmentManager(), "TxTaskDialog", true);
            }
        }
        txTaskDialog.setCallback(this::onTxTaskAction);
    }

    /**
     * Keeps data for the OPEN_RED continue event, then requests that ad.
     */
    @Override
    public void onUserJoin(String data) {
        pendingUrl = data;
        requestAd(CommonEventHub.OPEN_RED);
    }

    @Override
    public void onClose() {
        if (isDestroyedState()) {
            return;
        }
    }
}
