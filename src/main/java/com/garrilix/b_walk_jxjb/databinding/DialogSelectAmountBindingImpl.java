/*
 * Implements the amount dialog binding. It collects six views into a bindings array, attaches two
 * click callbacks to the cancel and confirm buttons on the first full rebind, and forwards each
 * click to the ButtonHandler current at click time. A long bit mask, guarded by this object's
 * lock, tracks pending work: invalidateAll sets the full-rebind bit 0x2, setListener ORs in 0x1,
 * and executeBindings takes and clears the mask. Slots 0 to 2 hold the tagged root and the two
 * buttons, and slots 3 to 5 come from the id table.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.BrIdConstants;
import com.garrilix.b_walk_jxjb.R;

import unnamed.ClickCallback;

public class DialogSelectAmountBindingImpl extends DialogSelectAmountBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Lists the untagged views by id; the constructor reads slot 5 as the ruler, slot 4 as the
        // amount label and slot 3 as the index name.
        sViewsWithIds.put(R.id.tv_index_name, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.ruler_view, 5);
    }

    // pending rebind bits: 0x1 listener changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogSelectAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSelectAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.b_walk_jxjb.widget.RulerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the two buttons.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // executeBindings wires sourceId 1 to cancel and sourceId 2 to confirm.
        mCallback1 = new ClickCallback(this, 1);
        // Leaves the mask at 0x2, so the first pass wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask; in this layout 0x2 is the full-rebind bit.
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
        // Only the listener variable exists here; any other id returns false.
        if (BrIdConstants.listener == variableId) {
            setListener((com.garrilix.b_walk_jxjb.ui.dialog.SelectAmountDialog.ButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.b_walk_jxjb.ui.dialog.SelectAmountDialog.ButtonHandler Listener) {
        // No view changes result, because the handler is fetched only when a button is clicked.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BrIdConstants.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps any bits a concurrent setter adds for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A mask of 0x3 (construction plus a listener) has bit 0x2 set and wires both buttons; a
        // mask of 0x1 alone wires nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback1);
            this.btnConfirm.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.garrilix.b_walk_jxjb.ui.dialog.SelectAmountDialog.ButtonHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                // If no handler is set, the click is ignored.
                if (listenerJavaLangObjectNull) {

                    // Cancel button, wired with id 1.
                    listener.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.garrilix.b_walk_jxjb.ui.dialog.SelectAmountDialog.ButtonHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Confirm button, wired with id 2.
                    listener.onConfirm();
                }
                break;
            }
        }
    }
}
