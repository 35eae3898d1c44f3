/*
 * Implements the withdraw-success binding with a dirty-flag scheme. setClick and setReward store
 * their value, set a bit, notify observers and request a rebind; executeBindings later reads and
 * clears the bits under the object's lock and updates only the views those bits cover. Bit 0x1 is
 * click, 0x2 is reward and 0x4 is a full rebind set by invalidateAll. The constructor calls
 * invalidateAll, so the first pass attaches the listeners and fills the reward line.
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

public class DialogTaskWithdrawSuccessBindingImpl extends DialogTaskWithdrawSuccessBinding {

  /**
   * Null because the layout pulls in no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the tagged root, slots 1..2 the views tagged binding_N, then the views found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mAdContainer, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.btnWithdraw, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public DialogTaskWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 7 slots: 0 for the root, 1 and 2 for the tagged views, and 3 to 6 for the
    // ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogTaskWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no variable is an observable object, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 is part of every mask executeBindings tests, so earlier bits
      // need not be kept.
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
    if (BR.click == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ButtonHandler) variable);
    }
    else if (BR.reward == variableId) {
      setReward((java.lang.Integer) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ButtonHandler click) {
    this.mClick = click;
    synchronized(this) {
      // Bit 0x1 drives no view update of its own; the listeners read mClick when clicked, so the
      // new handler applies at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setReward(@Nullable java.lang.Integer reward) {
    this.mReward = reward;
    synchronized(this) {
      // Bit 0x2 is inside the 0x6 mask, so the next pass rewrites the reward line.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.reward);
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
      // Snapshot and clear under the lock, so a setter that runs during the pass sets its bit
      // afresh and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Full rebind: attach the click callbacks once; each reads its variable when it fires.
      this.mboundView1.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ButtonHandler click = this.mClick;
        if (click != null) click.onCloseClick();
      });
      this.btnWithdraw.setOnClickListener(v -> {
        com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ButtonHandler click = this.mClick;
        if (click != null) click.onConfirmClick();
      });
    }
    // 0x6 covers a reward change or a full rebind. Example: reward 50 gives the text "+50" and
    // VISIBLE, while null gives empty text and GONE.
    if ((dirtyFlags & 0x6L) != 0) {
      // The reward line shows "+N" while a reward is set.
      this.mboundView2.setText(mReward == null ? "" : "+" + mReward);
      this.mboundView2.setVisibility(mReward == null ? View.GONE : View.VISIBLE);
    }
  }
}
