/*
 * Builds the medal grid binding. mapBindings fills two slots, the root at 0 and the view with id
 * rvMedalDetail at 1, and slot 1 is passed up as the RecyclerView. With no variables, setVariable
 * rejects every id and executeBindings only clears the dirty flags, so a rebind never writes to
 * the views.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.b_walk_jxjb.R;

/**
 * Nothing is bound: the root holds the grid found by its id (slot 1).
 */
public class ToolFragmentMedalDetailListBindingImpl extends ToolFragmentMedalDetailListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This id maps to slot 1, so the grid is found by its id and lands in bindings[1].
        sViewsWithIds.put(R.id.rvMedalDetail, 1);
    }

    private long mDirtyFlags = -1L;

    public ToolFragmentMedalDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 2 covers the root and the grid; a larger id value in sViewsWithIds would
        // fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolFragmentMedalDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole job; hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
