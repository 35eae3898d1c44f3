/*
 * Implements the weight dialog binding. It gathers the layout's views into an eleven-slot array,
 * wires the close icon and confirm button to two click callbacks, and forwards each click to
 * whatever ClickHandler is set at that moment. mapBindings fills slots 0 to 2 from the tagged
 * root, close icon and confirm button, and slots 3 to 10 from the id table. A long bit mask,
 * guarded by this object's lock, records pending work: invalidateAll and setListener set bits and
 * request a rebind. executeBindings takes and clears the mask before touching views.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.BrIdConstants;
import com.garrilix.b_walk_jxjb.R;

import unnamed.ClickCallback;

public class DialogEditWeightBindingImpl extends DialogEditWeightBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each untagged view id to its slot in the bindings array; the constructor's casts
        // read the same slots, so et_height at 6 becomes etHeight.
        sViewsWithIds.put(R.id.cl_height_weigh, 3);
        sViewsWithIds.put(R.id.tvInput, 4);
        sViewsWithIds.put(R.id.tv_height_title, 5);
        sViewsWithIds.put(R.id.et_height, 6);
        sViewsWithIds.put(R.id.tv_height_unit, 7);
        sViewsWithIds.put(R.id.tv_weigh_title, 8);
        sViewsWithIds.put(R.id.et_weigh, 9);
        sViewsWithIds.put(R.id.tv_weigh_unit, 10);
    }

    // pending rebind bits: 0x1 listener changed, 0x4 full rebind
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The count 11 is the highest slot index, 10, plus one; a smaller array could not hold the
     * slots the id table fills.
     */
    public DialogEditWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogEditWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.view.ShapeEditText) bindings[6]
            , (com.hjq.shape.view.ShapeEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 leads to
        // onCancel, 2 to onConfirm.
        mCallback1 = new ClickCallback(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full rebind covers any narrower pending bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 left by setListener, counts as pending until
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller setting variables
        // generically can detect unsupported ones.
        if (BrIdConstants.listener == variableId) {
            setListener((com.garrilix.b_walk_jxjb.ui.dialog.EditWeightDialog.ClickHandler) variable);
        }
        else if (BrIdConstants.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.type = Type;
    }

    @Override
    public void setListener(@Nullable com.garrilix.b_walk_jxjb.ui.dialog.EditWeightDialog.ClickHandler Listener) {
        // The handler is read only at click time, so no view needs updating; the 0x1 bit and the
        // rebind request only affect hasPendingBindings and the binding's scheduling.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that the listener variable changed.
        notifyPropertyChanged(BrIdConstants.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists that could dirty
        // the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during binding sets bits
            // for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. For example, construction followed by
        // setListener gives 0x5, and 0x5 & 0x4 is nonzero, so both listeners are attached; a later
        // mask of 0x1 alone attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClose.setOnClickListener(mCallback1);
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
                com.garrilix.b_walk_jxjb.ui.dialog.EditWeightDialog.ClickHandler listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                // A click that arrives while no handler is set is ignored.
                if (listenerJavaLangObjectNull) {

                    // Close icon, wired with id 1.
                    listener.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.garrilix.b_walk_jxjb.ui.dialog.EditWeightDialog.ClickHandler listener = this.listener;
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
