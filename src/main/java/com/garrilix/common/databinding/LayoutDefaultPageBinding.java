/*
 * Shows a loading, empty or error cover that follows a DefaultPageState. setPageViewModel stores
 * the state and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then clears the flag and maps the status onto the root, the progress bar and the
 * tip text. The dirty flag is read and written only under the binding's own lock.
 */
package com.garrilix.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;
import com.garrilix.common.network.Status;

/**
 * Binding for layout_default_page: the loading / empty / error cover a page includes above its
 * content. pageViewModel holds the page state; the cover hides once data has arrived.
 */
public class LayoutDefaultPageBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView tvPageTips;

    @Nullable
    protected HomeUiState mPageState;
    @Nullable
    protected DefaultPageState mPageViewModel;

    private boolean mDirty = true;

    public LayoutDefaultPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.pbLoading = root.findViewById(R.id.pb_loading);
        this.tvPageTips = root.findViewById(R.id.tv_page_tips);
        setRootTag(root);
        // Schedules a first pass, so the cover starts hidden while no state is set.
        invalidateAll();
    }

    public void setPageState(@Nullable HomeUiState pageState) {
        mPageState = pageState;
    }

    public void setPageViewModel(@Nullable DefaultPageState pageViewModel) {
        mPageViewModel = pageViewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the state is read, so a setPageViewModel call that arrives mid-pass
            // sets the flag again and gets its own pass.
            mDirty = false;
        }
        DefaultPageState state = mPageViewModel;
        Status status = state == null ? null : state.getStatus();
        // 成功但没有数据时与无数据相同
        if (status == Status.SUCCESS && state.getData() == null) {
            status = Status.EMPTY;
        }
        // Trace: a null state, or SUCCESS with data, hides the whole cover; SUCCESS with null data
        // has become EMPTY and shows the tip. status is non-null only when state is, so the later
        // getData and getMsg calls always have a state to read.
        getRoot().setVisibility(status == null || status == Status.SUCCESS ? View.GONE : View.VISIBLE);
        pbLoading.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        tvPageTips.setVisibility(status == Status.EMPTY || status == Status.ERROR ? View.VISIBLE : View.GONE);
        // Text is set only for ERROR and EMPTY; under LOADING the tip keeps its last text, but it
        // is hidden.
        if (status == Status.ERROR) {
            tvPageTips.setText(state.getMsg() == null ? "加载失败" : state.getMsg());
        } else if (status == Status.EMPTY) {
            tvPageTips.setText("暂无数据");
        }
    }
}
