/*
 * Receives a home screen's events: loading start and end, success, empty and error results,
 * refresh, header task and sign-in data, messages, and floating widget clicks; onWithdrawInfo
 * defaults to doing nothing.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean;

public interface HomeViewCallback {
    void onSuccess();

    void onEmpty();

    void onError2(String errMsg);

    void onLoadingStart();

    void onLoadingEnd();

    void onRefresh();

    void onHeaderTask(MainHeaderTaskBean mainHeaderTaskBean);

    void onSevenSignIn(NewerSevenSignInBean bean, boolean isClickUpdate);

    void onMessage(String code, boolean toKnow);

    void onFloatingWidgetClick();

    default void onWithdrawInfo(HomeWithdrawMoneyInfo info) {
    }
}
