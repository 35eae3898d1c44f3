/*
 * Presents a circle lottery screen: builds a CircleLotteryView and two data helpers that report
 * back to this presenter through Callback2. Requests for the page or a result read the current
 * user's token and go to the matching helper. Replies land in onSuccess, which sends result data
 * to showResult and page data to showPage, or in onFail, which shows the error. Host lifecycle
 * calls are forwarded to the view and, for pause and destroy, to both helpers as well.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.CircleLotteryPageData;
import com.garrilix.common.bean.walk.CircleLotteryResultData;
import com.garrilix.walk.plays.view.CircleLotteryView;

public class CircleLotteryPresenter implements Callback2<Object> {
    private Context context;

    private CircleLotteryView lotteryView;

    private PageDataHelper pageDataHelper;

    private CircleLotteryDataHelper dataHelper;

    private boolean isFloating;

    public CircleLotteryPresenter(Context context, boolean isFloating,LotteryActionListener listener) {
        this.context = context;
        this.isFloating = isFloating;
        lotteryView = new CircleLotteryView(context, isFloating,this,listener);
        pageDataHelper = new PageDataHelper(this);
        dataHelper = new CircleLotteryDataHelper(this);
    }

    /**
     * A null context, or an Activity that is finishing or destroyed, counts as gone; any other
     * Context is treated as alive.
     */
    private boolean isContextGone() {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    public View getView(){
        if(lotteryView != null){
            return lotteryView.getRootView();
        }
        return null;
    }

    @Override
    public void onSuccess(Object result, int tag) {
        // Replies that arrive after the host is gone are dropped, so the view is not updated on a
        // dead screen.
        if (lotteryView == null || isContextGone()) {
            return;
        }
        if (result instanceof CircleLotteryResultData){
            CircleLotteryResultData resultData = (CircleLotteryResultData) result;
            lotteryView.showResult(resultData);
            return;
        }
        // Results of any other type fall through and are ignored.
        if (result instanceof CircleLotteryPageData){
            CircleLotteryPageData pageData = (CircleLotteryPageData) result;
            lotteryView.showPage(pageData);
            return;
        }
    }

    /**
     * Pauses the view and both helpers; onResume resumes the view alone.
     */
    public void onPause(){
        if (lotteryView != null){
            lotteryView.pause();
        }
        if (dataHelper != null){
            dataHelper.pause();
        }
        if (pageDataHelper != null){
            pageDataHelper.pause();
        }
    }


    public void onResume() {
        if (lotteryView != null) {
            lotteryView.resume();
        }
    }

    public void onStart() {
        // Starting is skipped once the host is gone.
        if (lotteryView == null || isContextGone()) {
            return;
        }
        lotteryView.start();
    }

    public void onStop() {
        if (lotteryView != null) {
            lotteryView.stop();
        }
    }

    public void onDestroy() {
        if (lotteryView != null) {
            lotteryView.destroy();
        }
        if (dataHelper != null){
            dataHelper.destroy();
        }
        if (pageDataHelper != null){
            pageDataHelper.destroy();
        }
    }

    /**
     * Only the view and the result helper save state; the page helper does not.
     */
    public void onSaveState(Bundle savedInstanceState) {
        lotteryView.saveState(savedInstanceState);
        dataHelper.saveState(savedInstanceState);
    }

    public void onDestroyView() {
        if (lotteryView != null) {
            lotteryView.destroyView();
        }
    }


    @Override
    public void onFail(String errMsg, int errCode) {
        // Unlike onSuccess, errors are shown without checking whether the context is gone.
        if (lotteryView == null) {
            return;
        }
        lotteryView.showError(errMsg);
    }

    public void onConfigChanged() {
        if (lotteryView != null){
            lotteryView.onConfigChanged();
        }
    }

    public void reset(){
        if (lotteryView == null){
            return;
        }
        lotteryView.reset();
    }

    public void requestPageData() {
        if (context == null){
            return;
        }
        // The token is read at request time, so each request uses whichever user is current then.
        String accessToken = UserRepository.getUser().getToken();
        pageDataHelper.requestPage(accessToken);
    }

    public void requestResultData() {
        if (context == null){
            return;
        }
        String accessToken = UserRepository.getUser().getToken();
        dataHelper.requestResult(accessToken);
    }
}
