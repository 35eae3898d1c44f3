/*
 * Maps the layout's views into six slots, keeps a dirty-flag word and writes the two text views
 * from the bound target. setToolTarget sets flag 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears the flags under a lock, then writes the texts if
 * either bit was set.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.mvvm.room.entity.TargetClockEntity;

/**
 * Binds the target title (slot 1) and its reminder time (slot 2) from toolTarget.
 */
public class ItemToolTargetManageBindingImpl extends ItemToolTargetManageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-bearing view to its slot: statusView 3, edit 4, delete 5. Slot 0 is the
        // root, and slots 1 and 2 are the bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemToolTargetManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemToolTargetManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing observable is tracked, which is why onFieldChange returns
        // false. The slots are passed as 5, 4, 3 to match the base constructor's delete, edit and
        // status order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.garrilix.b_walk_jxjb.widget.LinearStatusView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in; a pending 0x1 is absorbed, since a
            // full rebind writes everything anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only toolTarget, id 41, is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.toolTarget == variableId) {
            setToolTarget((TargetClockEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setToolTarget(@Nullable TargetClockEntity ToolTarget) {
        this.mToolTarget = ToolTarget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolTarget);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setToolTarget arriving during the
            // text writes marks a new rebind instead of being lost.
            mDirtyFlags = 0;
        }
        TargetClockEntity toolTarget = mToolTarget;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null target writes null, which clears both texts.
            mboundView1.setText(toolTarget == null ? null : toolTarget.getTitle());
            mboundView2.setText(toolTarget == null ? null : toolTarget.getAlertTime());
        }
    }
    // dirty flags: 0x1L toolTarget, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
