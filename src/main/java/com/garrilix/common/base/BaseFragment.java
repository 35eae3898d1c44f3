/*
 * Turns the fragment lifecycle into paired visibility callbacks. onResume, onPause and
 * onHiddenChanged each work out whether the page is both resumed and not hidden, and updateVisible
 * passes on only a change of that state, to onVisible or onInvisible. Because visibleToUser starts
 * false and repeats are dropped, the first callback a subclass gets is onVisible, and the two then
 * strictly alternate. initStatusBar runs after super.onViewCreated, once for each view created.
 */
package com.garrilix.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * fragment 基类：视图创建后调用 initStatusBar；页面对用户可见时调用 onVisible，不再可见时调用 onInvisible。
 */
public abstract class BaseFragment extends Fragment {

    private boolean visibleToUser;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page that resumes while hidden stays invisible until onHiddenChanged(false) arrives.
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed is checked because a page can be shown while it is paused, and it must not
        // count as visible until onResume.
        updateVisible(!hidden && isResumed());
    }

    private void updateVisible(boolean visible) {
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 设置状态栏样式，子类按需实现。
     */
    public void initStatusBar() {
    }

    /**
     * 页面对用户可见。
     */
    public void onVisible() {
    }

    /**
     * 页面对用户不可见。
     */
    public void onInvisible() {
    }

    /**
     * 页面已脱离宿主、视图已销毁或宿主正在关闭时为 true。
     */
    public boolean isDestroyedState() {
        FragmentActivity activity = getActivity();
        // !isAdded short-circuits first, and activity == null is tested before isFinishing and
        // isDestroyed are called on it.
        return !isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed() || getView() == null;
    }
}
