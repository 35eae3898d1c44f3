/*
 * Coordinates the home screen. The constructor builds a HomeView and several models, passing
 * itself as the callback to the speed, task, flow and ticker models and the ConfigProvider to the
 * header and sign-reward models. Load and request methods read the current user id from
 * UserManager and hand it to a model. Results come back through onSuccess/onFail or the show
 * methods and are pushed into the view. A successful page result schedules the task request 300 ms
 * later, so page data and tasks load one after the other, and lifecycle calls from the host are
 * relayed to the view and models.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.FlowModel;
import com.garrilix.walk.home.model.HeaderModel;
import com.garrilix.walk.home.model.RewardModel;
import com.garrilix.walk.home.model.SignRewardModel;
import com.garrilix.walk.home.model.SpeedModel;
import com.garrilix.walk.home.model.StatisticsModel;
import com.garrilix.walk.home.model.TaskModel;
import com.garrilix.walk.home.model.TickerModel;
import com.garrilix.walk.home.view.HomeView;

import java.util.List;

import unnamed.BaseRunnable;
import unnamed.Callback2;
import unnamed.ConfigProvider;
import unnamed.CountdownTimer;
import unnamed.HomeViewCallback;
import unnamed.LogUtil;
import unnamed.ResultCallback;
import unnamed.SpUtils;
import unnamed.ThreadUtils;
import unnamed.UserManager;

public class HomePresenter2 implements Callback2<Object> {
    /**
     * Static, so every presenter instance shares it; it stays empty until loadPageData runs and is
     * overwritten with the latest user id on each page load.
     */
    public static String currentUserId = "";
    private Activity activity;
    private HomeView view;
    private SpeedModel speedModel;
    private TaskModel taskModel;
    private RewardModel rewardModel;
    private TickerModel tickerModel;
    /**
     * Stays null until setCountdownTimer is called, so startCountdown does nothing before that.
     */
    private CountdownTimer countdownTimer;
    private FlowModel flowModel;
    private HeaderModel headerModel;
    private SignRewardModel signRewardModel;


    public HomePresenter2(Activity activity, HomeViewCallback view, ConfigProvider configProvider) {
        this.activity = activity;
        this.view = new HomeView(activity, this, view);
        speedModel = new SpeedModel(this);
        taskModel = new TaskModel(this);
        flowModel = new FlowModel(this);
        tickerModel = new TickerModel(this);
        headerModel = new HeaderModel(configProvider);
        StatisticsModel statisticsModel = new StatisticsModel();
        signRewardModel = new SignRewardModel(configProvider);
    }

    /**
     * Returns true when there is no activity or it is finishing or destroyed, so callbacks that
     * arrive after the screen has closed leave the view alone.
     */
    private boolean isActivityGone() {
        if (activity == null) {
            return true;
        }

        if (activity instanceof Activity) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return true;
            }

        }
        return false;
    }

    /**
     * Skips the request when the user id is null or empty, for example when no user is known yet.
     */
    public void loadHeaderData(String data) {
        String userId = UserManager.getInstance().getUserId();
        if (headerModel != null && !TextUtils.isEmpty(userId)) {
            headerModel.request(userId, data);
        }
    }

    public void loadPageData(int type) {
        if (activity == null) {
            return;
        }
        if (speedModel == null) {
            return;
        }

        LogUtil.e("HomeNetSpeedPresenter", "---loadPageData----- requestType = " + type);
        currentUserId = UserManager.getInstance().getUserId();
        speedModel.request(currentUserId, type);

    }

    public void loadSignReward(String day) {
        if (signRewardModel != null) {
            signRewardModel.request(day);
        }
    }

    public void submitSignReward(String day) {
        if (signRewardModel != null) {
            signRewardModel.submit(day, "1");
        }
    }

    /**
     * The first argument is multiplied by 1000 as a long before it reaches the timer, so 5 becomes
     * 5000; because the multiplication is done in long, large values do not overflow int.
     */
    public void startCountdown(int delayMs, int type) {
        if (countdownTimer != null) {
            countdownTimer.update(delayMs * 1000L, type);
        }
    }


    public void setCountdownTimer(CountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }


    public void releaseResources() {
        if (view != null) {
            view.release();
        }

        if (speedModel != null) {
            speedModel.release();
        }

        if (taskModel != null) {
            taskModel.release();
        }

        if (tickerModel != null) {
            tickerModel.release();
        }
    }

    public void requestTasks() {
        if (activity == null) {
            return;
        }
        if (taskModel == null) {

            return;
        }
        String userId = UserManager.getInstance().getUserId();

        taskModel.request(userId);
    }

    public void requestFlowCount(int status) {
        if (flowModel != null) {
            String userId = UserManager.getInstance().getUserId();
            flowModel.request(userId, status + "");
        }
    }

    /**
     * The model is created on the first call and reused afterwards, so its callback is fixed from
     * then on. Success shows the reward view and failure shows the error text as a long toast.
     */
    public void requestReward() {
        if (rewardModel == null) {
            rewardModel = new RewardModel(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object data, int code) {
                    if (view != null) {
                        view.showRewardView();
                    }
                }

                @Override
                public void onFailure(String errorInfo, int code) {
                    ToastUtils.showLong(errorInfo);
                }
            });
        }
        rewardModel.request();
    }

    public HomeView getView() {
        if (view != null) {
            return view;
        }
        return null;
    }

    public void refreshView() {
        if (view != null) {
            view.refresh();
        }
    }

    public View getHeaderView() {
        if (view != null) {
            return view.getHeaderView();
        }
        return null;
    }

    /**
     * Has no null checks and depends on the constructor having created the view, speed and task
     * models, which it always does.
     */
    public void onRestoreState(Bundle savedInstanceState) {
        view.restoreState(savedInstanceState);
        speedModel.restoreState(savedInstanceState);
        taskModel.restoreState(savedInstanceState);
    }

    public void onPause() {
        if (view != null) {
            view.onPause();
        }
    }

    public void onStart() {
        if (view != null) {
            view.onStart();
        }
    }

    public void onShow() {
        if (view != null) {
            view.onShow();
        }
    }

    public void onHide() {
        if (view != null) {
            view.onHide();
        }
    }

    /**
     * Stops the ticker rather than releasing it; the ticker's release call happens only in
     * releaseResources.
     */
    public void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }
        if (speedModel != null) {
            speedModel.onDestroy();
        }
        if (taskModel != null) {
            taskModel.onDestroy();
        }
        if (tickerModel != null) {
            tickerModel.stop();
        }

    }

    public void refreshSign() {
        if (view != null) {
            view.refreshSign();
        }
    }

    public void showFlowReward(FlowRewardBean bean) {
        if (view != null) {
            view.showFlowReward(bean);
        }
        // The stored flow reward amount and flow count are reset to zero after showing, even when
        // there is no view to show them in.
        SpUtils.instance.putDouble("KEY_FLOW_REWARD_GOLD", 0d);
        SpUtils.instance.putLong("KEY_FLOW_COUNT", 0l);
    }

    public void showSignReward(SignRewardBean bean) {
        if (view != null) {
            view.showSignReward(bean);
        }
    }

    public void onCountdownTick(int countdown, int type) {
    }

    public void showTasks(List<MainHeaderTaskBean> data, String userId) {
        if (view == null) {
            return;
        }
        view.showTaskList(data);
    }


    @Override
    public void onSuccess(Object data, int code) {
        // Does nothing once the activity is gone. Only List data is shown, but any successful
        // result, list or not, still schedules the task request.
        if (view != null && !isActivityGone()) {
            if (data instanceof List) {
                List data1 = (List) data;
                view.showList(data1);
            }
            // load the task list shortly after the page data has been shown
            ThreadUtils.postDelayed(new BaseRunnable() {
                @Override
                public void run() {
                    // When this delayed run fires, requestTasks checks only that the activity is
                    // non-null, not whether it has finished.
                    requestTasks();
                }
            }, 300);

        }
    }

    @Override
    public void onFail(String errorInfo, int code) {
        // Errors are dropped once the activity is finishing or destroyed, with the same guard as
        // onSuccess.
        if (view != null && !isActivityGone()) {
            view.showError(errorInfo);
        }
    }
}
