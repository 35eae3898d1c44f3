/*
 * Wires the new-withdraw-success dialog's two clickable views to a CloseActions listener. The
 * constructor maps nine view slots, keeps the root and the tagged cancel view itself, creates two
 * ClickHandler callbacks with source ids 1 and 2, and marks everything dirty. On the first rebind,
 * executeBindings attaches those callbacks. Later clicks come back through
 * _internalCallbackOnClick, which reads the current listener, so replacing the listener needs no
 * reattaching.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog;

import unnamed.ClickHandler;

public class DialogNewWithdrawSuccessBindingImpl extends DialogNewWithdrawSuccessBinding implements ClickHandler.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the tagged root, 1 the tagged cancel view; the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 2);
    sViewsWithIds.put(R.id.bgView, 3);
    sViewsWithIds.put(R.id.titleTv, 4);
    sViewsWithIds.put(R.id.iconIv, 5);
    sViewsWithIds.put(R.id.descTv, 6);
    sViewsWithIds.put(R.id.closeIv, 7);
    sViewsWithIds.put(R.id.amountTv, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  // flag 0 (0x1L): clickListener, flag 1 (0x2L): invalidate all
  private long mDirtyFlags = -1L;

  public DialogNewWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sized 9 for slots 0 to 8: the two tagged views plus the seven ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogNewWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.view.ViewGroup) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    // The ids 1 and 2 given to the callbacks are the sourceId values _internalCallbackOnClick
    // switches on. Both callbacks exist before invalidateAll schedules the rebind that attaches
    // them.
    mCallback2 = new ClickHandler(this, 2);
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
    // Returns true only for BR.clickListener. A value of another type for that id fails the cast
    // with ClassCastException.
    if (BR.clickListener == variableId) {
      setClickListener((NewWithdrawSuccessDialog.CloseActions) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable NewWithdrawSuccessDialog.CloseActions ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Sets bit 0x1 only, which executeBindings does not act on; the attached callbacks read
      // mClickListener on each click instead.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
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
    // Listeners are attached only when the invalidate-all bit 0x2 is set. For example, flags 0x3
    // (invalidateAll then setClickListener) attach them, while 0x1 alone leaves the views
    // untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.closeIv.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // The field is read once into a local, so the null check and the call see the same listener;
    // with none set, the click is ignored.
    NewWithdrawSuccessDialog.CloseActions clickListener = mClickListener;
    if (clickListener == null) {
      return;
    }
    // Source 1, attached to mboundView1, calls onCancel; source 2, attached to closeIv, calls
    // onConfirm; any other id does nothing.
    if (sourceId == 1) {
      clickListener.onCancel();
    } else if (sourceId == 2) {
      clickListener.onConfirm();
    }
  }
}
