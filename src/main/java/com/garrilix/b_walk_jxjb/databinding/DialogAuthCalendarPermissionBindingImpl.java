/*
 * Implements the calendar-permission binding. The constructor maps the views into a five-slot
 * array, clears their binding tags, creates one click callback per button and schedules a first
 * pass. That full pass is the only time executeBindings attaches the callbacks. Each click then
 * reads the current listener: cancel calls onCancel and confirm calls onGoSetup.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.BR;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.dialog.AuthCalendarPermissionDialog;

import unnamed.BindingClickListener;

public class DialogAuthCalendarPermissionBindingImpl extends DialogAuthCalendarPermissionBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ShapeConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    static {
        sIncludes = null;
        // Views with plain ids go to slots 3 and 4. The constructor reads slot 0 as the root and
        // slots 1 and 2 as the buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    /**
     * Bit 0x1 marks a listener change and bit 0x2 a full invalidation. All bits are set until the
     * constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public DialogAuthCalendarPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogAuthCalendarPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeTextView) bindings[1]
                , (ShapeTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // Clears the binding_N markers that were used to find these views, which leaves the tags
        // free for the app.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // executeBindings gives id 2 to confirm and id 1 to cancel, which match the branches of
        // _internalCallbackOnClick.
        mCallback5 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((AuthCalendarPermissionDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable AuthCalendarPermissionDialog.ClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // Sets only bit 0x1, so the next pass does not reattach listeners (0x1 & 0x2 is 0).
            // Clicks read this.listener at the moment they happen, so no reattach is needed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change made during binding sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback6);
            this.confirmButton.setOnClickListener(mCallback5);
        }
    }

    // sourceId 1: cancel button, sourceId 2: confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once so that the null check and the call use the same handler, even if
        // setListener runs in between.
        AuthCalendarPermissionDialog.ClickHandler listener = this.listener;
        if (sourceId == 1) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (sourceId == 2) {
            if (listener != null) {
                listener.onGoSetup();
            }
        }
    }

}
