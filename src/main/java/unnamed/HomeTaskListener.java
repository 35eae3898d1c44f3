package unnamed;

import com.garrilix.common.bean.walk.HomeTask;

/** 首页任务奖励的结果。 */
public interface HomeTaskListener {
    void onTaskReward(HomeTask.DataBean.ListBean task);

    void onFail(String errMsg);
}
