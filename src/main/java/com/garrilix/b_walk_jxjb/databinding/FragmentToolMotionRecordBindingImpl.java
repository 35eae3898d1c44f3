/*
 * Concrete binding for fragment_tool_motion_record that has no view updates to make. It maps 14
 * views into the base class fields, accepts the viewModel and click variables without keeping
 * them, observes no fields, and its executeBindings only clears the dirty flags. The dirty-flag
 * cycle still runs: invalidateAll sets 0x4 and requests a rebind, and hasPendingBindings reports
 * true until executeBindings zeroes the flags. As a result, calls such as executePendingBindings
 * complete without touching any view.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.BR;

public class FragmentToolMotionRecordBindingImpl extends FragmentToolMotionRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views fill slots 1 to 13; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so bindings count as pending until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.sclTop, 3);
        sViewsWithIds.put(R.id.tvTimeValue, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.tvDistanceValue, 7);
        sViewsWithIds.put(R.id.tvDistance, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.tvConsumeValue, 10);
        sViewsWithIds.put(R.id.tvConsume, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.rvUser, 13);
    }

    public FragmentToolMotionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentToolMotionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; slots 6 and 9 (line1 and line2) are
        // passed as plain Views, in the base constructor's order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never tests 0x4; the bit only marks bindings as pending until
                // the next pass clears it.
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
        // Returns true for the viewModel and click ids even though their setters store nothing,
        // and false for any other id; a non-null object of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.b_walk_jxjb.viewmodel.MotionRecordViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.b_walk_jxjb.ui.fragment.MotionRecordFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds neither variable to a view, so the setters keep nothing.
    @Override
    public void setViewModel(@Nullable com.garrilix.b_walk_jxjb.viewmodel.MotionRecordViewModel ViewModel) {
    }
    @Override
    public void setClick(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.MotionRecordFragment.ProxyClick Click) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock ends the pending state; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
