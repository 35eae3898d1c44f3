/*
 * Routes the part-withdraw dialog's single confirm click to the current ClickHandler. The
 * constructor maps five slots, keeps the root and the confirm text, builds one ClickHandler
 * callback with source id 1, and marks everything dirty so the first rebind attaches that
 * callback. setClickHandler only swaps the stored handler, and the attached callback picks it up
 * on the next click.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickHandler;

public class DialogPartWithdrawBindingImpl extends DialogPartWithdrawBinding implements ClickHandler.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the tagged root, 1 the tagged confirm button; the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.amountView, 2);
    sViewsWithIds.put(R.id.tvDayRentMoney, 3);
    sViewsWithIds.put(R.id.adContainer, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // flag 0 (0x1L): clickHandler, flag 1 (0x2L): invalidate all
  private long mDirtyFlags = -1L;

  public DialogPartWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, the confirm view at 1, and the three ids at 2 to 4. Changing a
    // slot number here means changing the matching cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogPartWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garrilix.jxjb.ui.widget.FlipAmountView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    // Replaces the initial all-ones flags with only the invalidate-all bit 0x2 and schedules the
    // first rebind.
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
    // True only for BR.clickHandler; any other id leaves state unchanged and returns false.
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickHandler((PartWithdrawDialog.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable PartWithdrawDialog.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x1 makes hasPendingBindings true until the next rebind, though executeBindings acts
      // only on 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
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
    // The click listener is attached on a full refresh; it reads mClickHandler when it fires.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Every sourceId reaches onConfirmClick, because this binding creates just one callback; with
    // no handler set, the click is ignored.
    PartWithdrawDialog.ClickHandler clickHandler = mClickHandler;
    if (clickHandler != null) {
      clickHandler.onConfirmClick();
    }
  }
}
