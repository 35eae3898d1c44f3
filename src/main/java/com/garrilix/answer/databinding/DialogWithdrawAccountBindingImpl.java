/*
 * Implements the withdraw-account binding. setIndex and setHandler store their value, set dirty
 * bit 0x1 or 0x2, notify observers and request a rebind, while invalidateAll sets the full-rebind
 * bit 0x4. executeBindings acts only on 0x4 and attaches four click listeners, each of which looks
 * up mHandler when tapped, so a handler set later is used without rebinding. The constructor calls
 * invalidateAll, so the listeners are in place after the first pass.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding {

  /**
   * Null because the layout pulls in no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root, slots 1..1 the views tagged binding_N, then the views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMoney, 2);
    sViewsWithIds.put(R.id.tvTips, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
    sViewsWithIds.put(R.id.tvHint, 5);
    sViewsWithIds.put(R.id.btnConfirm, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.tvDone, 8);
    sViewsWithIds.put(R.id.adContainer, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The one tagged view without an id; its clicks go to onContinue.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * Starts with all bits set until invalidateAll in the constructor replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public DialogWithdrawAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root in 0, the tagged view in 1, and slots 2 to 9 for the eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogWithdrawAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings; without that pass no listener would be attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 discards bits 0x1 and 0x2, which executeBindings does not test.
      mDirtyFlags = 0x4L;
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
    if (BR.index == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setIndex(@Nullable java.lang.Integer index) {
    this.mIndex = index;
    synchronized(this) {
      // executeBindings tests only 0x4, so this bit changes no view; the value is kept for
      // getIndex.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      // The new handler is used from the next click on, since each listener reads mHandler at that
      // moment.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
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
      // Read and cleared together under the lock, so a setter that runs during the pass marks a
      // fresh bit and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Set only by invalidateAll; each later full rebind replaces the listeners with equivalent
    // ones.
    if ((dirtyFlags & 0x4L) != 0) {
      // Full rebind: attach the click callbacks once; each reads its variable when it fires.
      this.ivClose.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler handler = this.mHandler;
        if (handler != null) handler.onClose();
      });
      this.mboundView1.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler handler = this.mHandler;
        if (handler != null) handler.onContinue();
      });
      // btnConfirm and tvHint share the same action.
      this.btnConfirm.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler handler = this.mHandler;
        if (handler != null) handler.onCustomerService();
      });
      this.tvHint.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler handler = this.mHandler;
        if (handler != null) handler.onCustomerService();
      });
    }
  }
}
