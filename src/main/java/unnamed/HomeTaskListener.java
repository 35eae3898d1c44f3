/*
 * Callback interface: one method receives a task list item, the other an error message.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeTask;

/** 首页任务奖励的结果。 */
public interface HomeTaskListener {
    void onTaskClicked(HomeTask.DataBean.ListBean task);

    void onHomeDataError(String errMsg);
}
