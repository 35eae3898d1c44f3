/*
 * Concrete binding for dialog_new_tx_task that maps the layout's fourteen views and has no bound
 * expressions, so a rebind only clears its dirty flag. Construction maps the views through
 * sViewsWithIds, tags the root and marks the binding for one initial pass.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.TextProgressBar;

public class DialogNewTxTaskBindingImpl extends DialogNewTxTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view is found by id. Slot 0 is the root, and slot 5 (bottomLay) is handed to the
        // base constructor as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.taskRecyclerView, 3);
        sViewsWithIds.put(R.id.iv_bg_two, 4);
        sViewsWithIds.put(R.id.bottomLay, 5);
        sViewsWithIds.put(R.id.txRedIv, 6);
        sViewsWithIds.put(R.id.txTargetTextTv, 7);
        sViewsWithIds.put(R.id.txTargetPb, 8);
        sViewsWithIds.put(R.id.st_thousands_yuan, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.lav_all_withdraw, 12);
        sViewsWithIds.put(R.id.gp_one, 13);
    }

    public DialogNewTxTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogNewTxTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 13 (gp_one) is the third view argument.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[2],
                (Group) bindings[13], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
                (LottieAnimationView) bindings[12], (StrokeTextView) bindings[9], (RecyclerView) bindings[3],
                (AppCompatImageView) bindings[6], (TextProgressBar) bindings[8], (AppCompatTextView) bindings[7],
                (View) bindings[10], (View) bindings[11]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass. That pass only resets the flag, after which
        // hasPendingBindings reports false.
        invalidateAll();
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    /**
     * There is nothing to write to the views, so clearing the flags under the lock is the whole
     * rebind.
     */
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change is ever reported.
        return false;
    }

}
