/*
 * Binds the sign-in balance dialog's views and routes their clicks to a
 * UserSignInBalanceDialog.ActionHandler. The constructor maps ten view slots, clears the tags on
 * the root and the four tagged clickable views, creates three ClickHandler listeners with source
 * ids 1 to 3, and requests a full rebind. The first executeBindings after that attaches the
 * listeners, and later clicks arrive in _internalCallbackOnClick, which reads the current
 * mEventHandler. Setting showState, dialogType or eventHandler sets a flag and schedules a rebind,
 * but only the invalidate-all bit leads to any view change.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickHandler;

public class DialogUserSignInBalanceBindingImpl extends DialogUserSignInBalanceBinding implements ClickHandler.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the tagged root, 1 to 4 the tagged clickable views; the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clRemind, 5);
    sViewsWithIds.put(R.id.userAmount, 6);
    sViewsWithIds.put(R.id.btnLayout, 7);
    sViewsWithIds.put(R.id.tvCountDownNum, 8);
    sViewsWithIds.put(R.id.dynamicContainer, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  // flag 0 (0x1L): showState, flag 1 (0x2L): dialogType, flag 2 (0x4L): eventHandler, flag 3 (0x8L): invalidate all
  private long mDirtyFlags = -1L;

  public DialogUserSignInBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 is one more than the highest slot, 9. A new id needs both a new slot and a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogUserSignInBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in slot order; for example,
    // ivCloseTwo takes slot 4 and userAmount takes slot 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[9]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ivCloseOne.setTag(null);
    this.button.setTag(null);
    this.tvGoRule.setTag(null);
    this.ivCloseTwo.setTag(null);
    setRootTag(root);
    // listeners: 1 the action button, 2 the rule link, 3 both close icons
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x8 gives a full refresh, because it is the only bit executeBindings tests
      // and it is the one that attaches the listeners.
      mDirtyFlags = 0x8L;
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
    // Each branch casts the object to that variable's type, so a value of another type for a known
    // id throws ClassCastException. An unknown id returns false.
    if (BR.showState == variableId) {
      setShowState((Boolean) variable);
    }
    else if (BR.dialogType == variableId) {
      setDialogType((Integer) variable);
    }
    else if (BR.eventHandler == variableId) {
      setEventHandler((UserSignInBalanceDialog.ActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowState(@Nullable Boolean ShowState) {
    this.mShowState = ShowState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showState);
    super.requestRebind();
  }

  @Override
  public void setDialogType(@Nullable Integer DialogType) {
    this.mDialogType = DialogType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.dialogType);
    super.requestRebind();
  }

  @Override
  public void setEventHandler(@Nullable UserSignInBalanceDialog.ActionHandler EventHandler) {
    // The new handler takes effect on the next click even before the scheduled rebind runs,
    // because the click callback reads this field directly.
    this.mEventHandler = EventHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.eventHandler);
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
    // Click listeners are attached on a full refresh; they read mEventHandler when they fire.
    if ((dirtyFlags & 0x8L) != 0) {
      this.button.setOnClickListener(mCallback1);
      this.tvGoRule.setOnClickListener(mCallback2);
      this.ivCloseOne.setOnClickListener(mCallback3);
      this.ivCloseTwo.setOnClickListener(mCallback3);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // The field is read into a local once, so the null check and the call use the same handler
    // even if another thread sets a new one in between.
    UserSignInBalanceDialog.ActionHandler eventHandler = mEventHandler;
    if (eventHandler == null) {
      return;
    }
    // Source ids come from the ClickHandler instances built in the constructor; an id outside 1 to
    // 3 is ignored.
    if (sourceId == 1) {
      eventHandler.onActionClick();
    } else if (sourceId == 2) {
      eventHandler.onRuleClick();
    } else if (sourceId == 3) {
      // Either close icon reaches onConfirmClick, since both share source id 3.
      eventHandler.onConfirmClick();
    }
  }
}
