package unnamed;

import com.garrilix.common.bean.walk.HomeTask;

/** 首页任务领奖：成功交回被点的任务，失败带提示。 */
public interface HomeTaskListener {
    void onTaskClicked(HomeTask.DataBean.ListBean bean);

    void onHomeDataError(String errMsg);
}
