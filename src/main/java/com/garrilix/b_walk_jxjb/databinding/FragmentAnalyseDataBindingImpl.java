/*
 * Implements the fragment_analyse_data binding, whose layout has only a root ConstraintLayout and
 * no view that depends on a variable. Construction maps one slot, clears its tag and schedules a
 * rebind. executeBindings only clears the dirty flags, so hasPendingBindings becomes false after
 * the first pass. setVariable accepts the viewModel and proxy ids and hands them to setters that
 * keep no state.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.BR;

public class FragmentAnalyseDataBindingImpl extends FragmentAnalyseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnalyseDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, for the root. No include table or id map is needed because no child
        // view is exposed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentAnalyseDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit, replacing the all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both ids count as accepted, so setVariable returns true for them and false for any other
        // id.
        if (BR.viewModel == variableId) {
            setFragment((com.garrilix.b_walk_jxjb.ui.fragment.AnalyseDataFragment) variable);
        }
        else if (BR.proxy == variableId) {
            setDataFragment((com.garrilix.b_walk_jxjb.ui.fragment.AnalyseDataFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.AnalyseDataFragment Fragment) {
    }
    public void setDataFragment(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.AnalyseDataFragment DataFragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a rebind only resets the flags. Without this reset,
        // hasPendingBindings would keep returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
