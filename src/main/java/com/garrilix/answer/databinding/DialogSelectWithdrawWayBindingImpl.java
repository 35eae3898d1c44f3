/*
 * Concrete binding for the select withdraw-way dialog. The root, the close image, two option rows
 * and the confirm text are mapped by tag into slots 0 to 4. Setters set one dirty bit each and
 * schedule a rebind. executeBindings attaches the four click listeners on a full rebind, and it
 * updates which option row is selected whenever mMType has changed or a full rebind is pending.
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

public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root, slots 1..4 the views tagged binding_N, then the views found by id.
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  /**
   * Bits: 0x1 click, 0x2 mType, 0x4 full rebind; -1 means everything is pending until
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogSelectWithdrawWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots, one per tagged view; sViewsWithIds adds nothing.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogSelectWithdrawWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x4 still runs both branches in executeBindings, since each mask includes it.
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
    // A value of the wrong type for click or mType throws ClassCastException; any other id returns
    // false.
    if (BR.click == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler) variable);
    }
    else if (BR.mType == variableId) {
      setMType((java.lang.Integer) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler click) {
    this.mClick = click;
    synchronized(this) {
      // No mask in executeBindings tests 0x1 alone, so this pass changes no view; the listeners
      // fetch mClick when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setMType(@Nullable java.lang.Integer mType) {
    this.mMType = mType;
    synchronized(this) {
      // 0x2 falls inside the 0x6 mask, so the next pass updates both rows.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mType);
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
      // Clearing inside the lock means a bit set concurrently is kept for the next pass rather
      // than wiped.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Full rebind: attach the click callbacks once; each reads its variable when it fires.
      this.mboundView1.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler click = this.mClick;
        if (click != null) click.onCloseClick();
      });
      this.mboundView2.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler click = this.mClick;
        if (click != null) click.onBindWxClick();
      });
      this.mboundView3.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler click = this.mClick;
        if (click != null) click.onBindAliClick();
      });
      this.mboundView4.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler click = this.mClick;
        if (click != null) click.onConfirmClick();
      });
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // mType 0 marks WeChat, 1 Alipay, anything else neither.
      int type = ViewDataBinding.safeUnbox(mMType);
      // Each pass sets both rows, so at most one is selected. Worked cases: null unboxes to 0 and
      // selects mboundView2; 1 selects mboundView3; -1 clears both.
      this.mboundView2.setSelected(type == 0);
      this.mboundView3.setSelected(type == 1);
    }
  }
}
