/*
 * Drives the personal home page. The constructor builds a HomeMeView and creates its layout, then
 * sets up a FeedModel that reports back through showItems and showTip, and a HeaderModel fed by
 * the config provider. Lifecycle calls from the host are forwarded to the view and to both models,
 * with null checks on most paths.
 */
package com.garrilix.walk.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.walk.home.model.FeedModel;
import com.garrilix.walk.home.model.HeaderModel;
import com.garrilix.walk.home.view.HomeMeView;

import java.util.List;

import unnamed.ConfigProvider;
import unnamed.LogUtil;
import unnamed.UserManager;
import unnamed.ReadyListener;

public class HomePresenter {
    private HomeMeView view;
    private Context context;

    private HeaderModel walkModel;
    private FeedModel feedModel;

    /**
     * view.onCreateView(null) runs here, so getView can return the page as soon as construction
     * finishes.
     */
    public HomePresenter(Context context, ReadyListener readyListener, ConfigProvider walkConfigProvider) {
        this.context = context;
        view = new HomeMeView(context, this, readyListener);
        view.onCreateView(null);
        feedModel = new FeedModel(this);
        walkModel = new HeaderModel(walkConfigProvider);
    }

    public View getView() {
        if (view != null) {
            return view.getGamesCenterView();
        }
        return null;
    }

    /**
     * currentPage is only logged. Each refresh loads the same "mine" feed, with the fixed argument
     * 2, for the current user id, and nothing loads once context is null.
     */
    public void onRefresh(int currentPage) {
        if (context == null) {
            return;
        }
        LogUtil.d("HomeMePresenter", "onRefresh  currentPage = " + currentPage);
        String userId = UserManager.getInstance().getUserId();
        feedModel.loadFeed(userId, "mine", 2);
    }

    /**
     * Does nothing when no user id is signed in, so the JSON is dropped rather than saved under an
     * empty id.
     */
    public void saveUserInfo(String json) {
        String userId = UserManager.getInstance().getUserId();
        if (walkModel != null && !TextUtils.isEmpty(userId)) {
            walkModel.saveUserInfo(userId, json);
        }
    }

    public void onPause() {
        if (view != null) {
            view.openUserSettings();
        }
    }

    /**
     * The type argument is ignored; the items go straight to the view.
     */
    public void showItems(List<Object> items, int type) {
        view.onItemsLoaded(items);
    }

    public void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }
        if (feedModel != null) {
            feedModel.onDestroy();
        }
        if (walkModel != null) {
            walkModel.onDestroy();
        }
    }

    public void onResume() {
        if (view != null) {
            view.refreshIfPending();
        }
    }

    public void showTip(String msg, int type) {
        view.onLoadError(msg);
    }

    public void onSaveInstanceState(Bundle outState) {
        feedModel.onSaveInstanceState(outState);
        walkModel.onSaveInstanceState(outState);
    }

    public void onStop() {

    }

    public void onStart() {
        if (view != null) {
            view.registerEventBus();
        }
        if (feedModel != null) {
            feedModel.onStart();
        }
        if (walkModel != null) {
            walkModel.onStart();
        }
    }
}
