/*
 * Contract for the home step view: it hands out its root view and user info, takes lifecycle calls
 * from its host, and handles header-task and sign-in-task clicks plus one general callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;

/** 首页步数视图：生命周期与列表项（头部任务、签到任务）的点击。 */
public interface StepViewListener {
    View getRootView();

    void setup(Bundle savedInstanceState);

    void resume();

    void pause();

    void release();

    NewHomeMainUserInfo getUserInfo();

    void onTaskClick(MainHeaderTaskBean task);

    void onSignTask(HomeSignTask task);

    void onListenerCallback();
}
