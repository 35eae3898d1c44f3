/*
 * Binds the manage layout without observing any LiveData; its only work is to attach one click
 * listener to the add button and forward clicks to the controller. The constructor maps eight
 * views and calls invalidateAll, which schedules executeBindings to set the listener when bit 0x2
 * is pending. handleClick reads mController at click time, so a controller set before or after
 * binding is used without redrawing.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;

import unnamed.ClickCallback;

public class FragmentToolTargetManageBindingImpl extends FragmentToolTargetManageBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids without binding expressions fill slots 2–7; slot 0 is the root and slot 1 is the
        // tagged button, giving the 8 slots requested in the public constructor.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.iv_empty_data, 5);
        sViewsWithIds.put(R.id.tv_empty_data, 6);
        sViewsWithIds.put(R.id.gp_empty_data, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * 0x1 marks a controller change and 0x2 a full refresh; the initial -1 is replaced by 0x2 in
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolTargetManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentToolTargetManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the absence of updateLiveDataRegistration calls, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.controller == variableId) {
            setController((com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment.AddClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment.AddClickHandler Controller) {
        this.mController = Controller;
        synchronized(this) {
            // This bit only makes hasPendingBindings true; executeBindings never tests it, since
            // the listener fetches the controller when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener, and the same mCallback6 instance is reused
        // for the binding's whole lifetime.
        if ((dirtyFlags & 0x2L) != 0) {

            this.shapeTextView.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int controllerCase, android.view.View callbackArg_0) {
        // Check controller for null.
        com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetManageFragment.AddClickHandler controller = mController;
        boolean controllerJavaLangObjectNull = false;

        // The callback id is not checked because this layout has a single callback; a click with
        // no controller set is ignored.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // Call via controller reference
            controller.onAddClick();
        }
    }

}
