/*
 * Finds the progress row's four views by id when constructed and attaches this binding to the
 * root. With no variables, every binding hook is a no-op or returns false.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for view_bottom_progress_bar, the "千元闯关" progress under the start button: levels
 * passed out of 1000, remaining time and the passed-levels tip. It has no variables.
 */
public class ViewBottomProgressBarBinding extends ViewDataBinding {
    /**
     * No binding pass writes these views, so callers fill in the progress, remaining time and tip
     * themselves.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvRemain;
    @NonNull
    public final TextView tvCgNum;
    @NonNull
    public final TextView tvCgTip;

    public ViewBottomProgressBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looked up under root, so all four ids must be present in this layout for the fields to
        // be non-null.
        progressBar = root.findViewById(R.id.progress_bar);
        tvRemain = root.findViewById(R.id.tv_remain);
        tvCgNum = root.findViewById(R.id.tv_cg_num);
        tvCgTip = root.findViewById(R.id.tv_cg_tip);
        // Stores this binding on root for DataBindingUtil.getBinding.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No variables, so every id is rejected.
     */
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
    }
}
