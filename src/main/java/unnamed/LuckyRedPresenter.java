/*
 * Drives a PlayView and forwards the host Activity's lifecycle calls to it. loadData and
 * reloadData fetch through ApiClientCallback for the current user id, using get and post
 * respectively. Results come back to onSuccess, which shows a page bean or shows a go bean and
 * then fetches again, while onFail shows the error text. onPause also cancels requests through the
 * helper, and destroy releases the view.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;
import com.garrilix.walk.plays.view.PlayView;

/**
 * Connects PlayView and ApiClientCallback; both are given this presenter, so data and failures
 * come back through onSuccess and onFail.
 */
public class LuckyRedPresenter implements Callback2<Object> {

    private PlayView playView;
    private ApiClientCallback helper;
    private Activity activity;

    public LuckyRedPresenter(Activity activity, PlayListener listener, boolean isLogin) {
        this.activity = activity;
        this.playView = new PlayView(activity, this, listener, isLogin);
        helper = new ApiClientCallback(this);
    }

    public void destroy() {
        if (playView != null) {
            playView.release();
        }
    }

    @Override
    public void onSuccess(Object t, int index) {
        if (playView == null) {
            return;
        }
        if (t instanceof LuckyRedPageBean) {
            playView.showPage((LuckyRedPageBean) t);
        } else if (t instanceof LuckyRedGoBean) {
            LuckyRedGoBean bean = (LuckyRedGoBean) t;
            playView.showGoBean(bean);
            // Each go result triggers another get request through loadData, so the page data is
            // fetched again after the go bean is shown.
            loadData();
        }
    }

    public void onStop() {
        if (playView != null) {
            playView.setInBackground(true);
            playView.stopPlay();
        }
    }

    public void onStart() {
        if (playView != null) {
            playView.startPlay();
        }
    }

    public void onResume() {
        if (playView != null) {
            playView.resumePlay();
        }
    }

    public void restoreState(Bundle savedState) {
        playView.restoreState(savedState);
    }

    @Override
    public void onFail(final String desc, int state) {
        //加载失败
        if (playView == null) {
            return;
        }
        playView.showError(desc);
    }

    public void onPause() {
        if (playView != null) {
            playView.pause();
        }
        if (helper != null) {
            helper.cancel();
        }
    }

    public void refresh() {
        if (playView != null) {
            playView.refresh();
        }
    }

    public void loadData() {
        // Without an activity or a helper, nothing is requested and no callback fires.
        if (activity == null || helper == null) return;
        String mId = UserManager.getInstance().getUserId();
        helper.get(mId);
    }

    public View getContentView() {
        if (playView != null) {
            return playView.getView();
        }
        return null;
    }

    public void reloadData() {
        if (activity == null || helper == null) return;
        String mId = UserManager.getInstance().getUserId();
        // Same as loadData, but the request uses post instead of get.
        helper.post(mId);
    }
}
