/*
 * Connects the three clickable views of the limited-time activity dialog to a
 * LimitedActivityListener. The constructor maps seven views and makes one click callback for each
 * clickable view. A full rebind attaches those callbacks, and each tap arrives in
 * _internalCallbackOnClick, which forwards it to whatever listener is set at that moment. Only the
 * listener is a bound variable, tracked by bit 0x1, while bit 0x2 marks a full rebind.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.ViewClickListener;

public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding implements ViewClickListener.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 are ivClose, ivBackgroundTwo and tvAction. The id-only views are iv_bg in
        // slot 4, the guideline in slot 5 and the rolling ViewFlipper in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.vf_rolling_info, 6);
    }

    public DialogLimitedTimeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogLimitedTimeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[5], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[2],
                (ViewFlipper) bindings[6]);
        this.ivClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        this.ivBackgroundTwo.setTag(null);
        setRootTag(root);
        // The numbers are source ids: 1 is the close icon, 2 the second background image and 3 the
        // action text.
        mCallback3 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Field initialisers run before the constructor body, so invalidateAll still sets this to 0x2
     * even though the field is declared after the constructor.
     */
    private long mDirtyFlags = -1;

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. The 0x1 bit from setListener changes no view,
        // because the listener is looked up at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClose.setOnClickListener(mCallback1);
            this.tvAction.setOnClickListener(mCallback3);
            this.ivBackgroundTwo.setOnClickListener(mCallback2);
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
                // Assigned rather than ORed, since 0x2 alone covers everything executeBindings
                // does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted; any other id returns false and stores nothing.
        if (BR.listener == variableId) {
            setListener((com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.LimitedActivityListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.LimitedActivityListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectnull = false;

        com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.LimitedActivityListener listener = this.listener;

        // A null listener makes the tap do nothing. For example, tapping ivBackgroundTwo delivers
        // id 2 and calls onBackgroundClick.
        switch(sourceId) {
            case 2: {
                // listener != null
                listenerJavaLangObjectnull = (listener) != (null);
                if (listenerJavaLangObjectnull) {

                    listener.onBackgroundClick();
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectnull = (listener) != (null);
                if (listenerJavaLangObjectnull) {

                    listener.onCloseClick();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectnull = (listener) != (null);
                if (listenerJavaLangObjectnull) {

                    listener.onActionClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }
}
