/*
 * Coordinates the reward screen. RewardModel claims a reward, GoldModel loads the gold amount and
 * task id, DailyTaskRequest fetches the daily task, and ShareModel records and reports share
 * events. The gold result is cached in goldData; requestReward needs it for the task id and a
 * successful reward clears it, so loadGold, which also runs in onResume, must succeed before each
 * claim. Every callback drops its result once the context is null or its Activity is finishing.
 * getInstance keeps one presenter per context, and onDestroy releases it.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.GoldModel;
import com.garrilix.walk.home.model.RewardModel;
import com.garrilix.walk.home.model.ShareModel;
import com.garrilix.walk.home.view.RewardView;
import com.garrilix.walk.utils.GoldUtils;

import unnamed.AdConfig;
import unnamed.Analytics;
import unnamed.DailyTaskRequest;
import unnamed.DataCallback;
import unnamed.PresenterLifecycle;
import unnamed.ResultCallback;
import unnamed.RewardListener;
import unnamed.ShareEvent;
import unnamed.SpUtils;
import unnamed.UserManager;

public class RewardPresenter implements PresenterLifecycle {
    private com.garrilix.walk.home.view.RewardView view;
    private Context context;
    private RewardModel rewardModel;
    private GoldModel goldModel;
    private DailyTaskRequest dailyTaskRequest;
    private RewardListener listener;
    private ShareModel shareModel;

    public RewardPresenter(Context context) {
        this.context = context;
        view = new RewardView(context, this);
        view.bindPresenter(this);
        rewardModel = new RewardModel(new DataCallback<DpRewardData>() {
            @Override
            public void onFail(String error) {
                loading = false;
                if (view == null || isContextGone()) {
                    return;
                }
                view.showRewardError(error);
            }

            @Override
            public void onSuccess(DpRewardData t, String taskId) {
                loading = false;
                if (view == null || isContextGone()) {
                    return;
                }
                // On success, the reward dialog is hidden and the cached gold is cleared, so a
                // second claim needs a fresh loadGold. Task id "1" also stores today's date under
                // KEY_DP_REWARD and shows a task-done toast.
                dismissReward();
                goldData = null;
                view.showReward(t, taskId);
                if (listener != null && t != null) {
                    listener.onGoldUpdated(GoldUtils.format(t.getGold()));
                }
                if ("1".equals(taskId)) {
                    SpUtils.instance.put("KEY_DP_REWARD", DateUtils.getToday());
                    ToastUtils.showShort("今天的奖励任务已完成！");
                }
            }
        });
        goldModel = new GoldModel(new DataCallback<DpRewardGoldData>() {
            @Override
            public void onFail(String error) {
                // On failure, the last cached gold is shown again if there is any, so the view
                // keeps its previous value.
                if (view == null || isContextGone() || goldData == null) {
                    return;
                }
                view.showGold(goldData.getGold());
            }

            @Override
            public void onSuccess(DpRewardGoldData t, String p) {
                // The result is cached before the screen checks, so requestReward can use it even
                // when the view is not updated.
                goldData = t;
                if (view == null || isContextGone() || goldData == null) {
                    return;
                }
                view.showGold(goldData.getGold());
            }
        });
        dailyTaskRequest = new DailyTaskRequest(new ResultCallback<DailyTaskResultBean.Result>() {
            @Override
            public void onSuccess(DailyTaskResultBean.Result t, int taskType) {
                if (view == null || isContextGone() || t == null) {
                    return;
                }
                view.showDailyTask(t);
            }

            @Override
            public void onFailure(String error, int taskType) {

            }
        });
        shareModel = new ShareModel();
    }
    /**
     * Holds the presenter for one context; volatile together with the second check inside the lock
     * stops two threads from each building one.
     */
    private static volatile RewardPresenter instance = null;
    public static RewardPresenter getInstance(Context context) {
        // A different context replaces the instance. Opening the screen in a new Activity builds a
        // new presenter, and the old one is not destroyed here.
        if (instance == null || instance.context != context) {
            synchronized (RewardPresenter.class) {
                if (instance == null || instance.context != context) {
                    instance = new RewardPresenter(context);
                }
            }
        }
        return instance;
    }

    /**
     * A context that is not an Activity counts as gone only when it is null.
     */
    private boolean isContextGone() {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        loadGold();
    }

    public void loadDailyTask() {
        if (dailyTaskRequest != null) {
            dailyTaskRequest.load();
        }
    }

    public void recordEvent(ShareEvent event) {
        if (shareModel != null) {
            shareModel.record(event);
        }
    }

    @Override
    public void clearGoldData() {
        goldData = null;
    }

    private boolean loading;
    private DpRewardGoldData goldData;
    /**
     * Claims a reward using the task id from the last gold load. It is silently skipped when there
     * is no user, no cached gold or an empty task id. videoReward true sends task type "2"; false
     * sends "1".
     */
    public void requestReward(boolean videoReward) {
        String userId = UserManager.getInstance().getUserId();
        if (rewardModel == null || goldData == null || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(goldData.getTaskId())) {
             return;
        }
        String taskId = goldData.getTaskId();
        String taskType = "1";
        if (videoReward) {
            taskType = "2";
        }
        rewardModel.reward(userId, taskId, taskType);
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    public void loadGold() {
        String userId = UserManager.getInstance().getUserId();
        // Silently skipped when no user id is signed in; the result arrives through the GoldModel
        // callback set in the constructor.
        if (rewardModel == null || TextUtils.isEmpty(userId)) {
            return;
        }
        goldModel.loadGold(userId);
    }

    public void showVideoAd(FragmentActivity activity) {
        if (view == null) {
            return;
        }
        // The video is shown only when the red switch from AdConfig is anything other than 1, and
        // the page-view event is reported first.
        if (AdConfig.instance.getRedSwitch() != 1) {
            Analytics.getInstance().reportEvent(null,"shipinpage_view");
            view.showVideo(activity);
        }
    }

    public void dismissReward() {
        if (view == null) {
            return;
        }
        view.hide();
    }

    public void showAd() {
        if (view == null) {
            return;
        }
        if (AdConfig.instance.getRedSwitch() != 1) {
            Analytics.getInstance().reportView(null,"shipinpage_view");
            view.playAd();
        }
    }

    public void onDestroy() {
        if (view != null) {
            view.release();
        }
        if (rewardModel != null) {
            rewardModel.onDestroy();
        }
        if (shareModel != null) {
            shareModel.onDestroy();
        }
        if (goldModel != null) {
            goldModel.onDestroy();
        }
        // Clears the shared instance only if it still points to this presenter, so destroying an
        // older presenter never drops the instance built for a newer context.
        synchronized (RewardPresenter.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * Skipped when no user id is signed in; the task id and status are passed to ShareModel
     * unchanged.
     */
    public void reportTask(String taskId, String taskStatus) {
        String userId = UserManager.getInstance().getUserId();
        if (shareModel == null || TextUtils.isEmpty(userId)) {
            return;
        }
        shareModel.report(userId, taskId, taskStatus);
    }

    public void onSaveInstanceState(Bundle outState) {
        view.saveState(outState);
        rewardModel.onSaveInstanceState(outState);
        shareModel.onSaveInstanceState(outState);
        goldModel.onSaveInstanceState(outState);
    }
}
