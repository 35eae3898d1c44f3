/*
 * Binds the week-target item. The constructor maps the root and targetText, clears their tags and
 * calls invalidateAll, so a first rebind is already scheduled. setWeekTarget, or setVariable with
 * BR.weekTarget, stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock, then writes the value as text into targetText. The
 * flags are read and written only inside synchronized(this).
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.b_walk_jxjb.BR;

/**
 * Shows weekTarget as the text of targetText (slot 1).
 */
public class ItemToolWeekTargetBindingImpl extends ItemToolWeekTargetBinding {

    public ItemToolWeekTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root goes in slot 0 and targetText in slot 1. No id table is passed, so
        // both views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemToolWeekTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.hjq.shape.view.ShapeTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.targetText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full rebind, so targetText is written even if setWeekTarget was
            // never called.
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
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (BR.weekTarget == variableId) {
            // A value that is not an Integer throws ClassCastException here.
            setWeekTarget((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWeekTarget(@Nullable Integer WeekTarget) {
        this.mWeekTarget = WeekTarget;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full rebind, so it is not lost when a value arrives
            // before the next frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weekTarget);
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
            mDirtyFlags = 0;
        }
        // The mask 0x3 covers both bits: either a new value or a full rebind rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setWeekTarget(5) shows "5", and null sets the text to null.
            targetText.setText(mWeekTarget == null ? null : String.valueOf(mWeekTarget));
        }
    }
    // dirty flags: 0x1L weekTarget, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
