/*
 * Binds the finish-task dialog layout: it keeps the root ConstraintLayout, a text view and an
 * image view found by mapBindings, and records what changed in a dirty-flag bitmask. Setters and
 * invalidateAll set bits and request a rebind. executeBindings then clears the mask under the lock
 * and does only the work those bits call for. Two ClickHandler listeners go on the text and image
 * views, and _internalCallbackOnClick turns source ids 1 and 2 into onConfirmClick and
 * onCloseClick on the current handler.
 */
package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.BR;

import unnamed.ClickHandler;

public class DialogFinishTaskBindingImpl extends DialogFinishTaskBinding implements ClickHandler.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only cl_main gets an explicit index; it lands in slot 3 of the four-slot array that the
    // constructor passes on as clMain.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_main, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  // flag 0 (0x1L): listener, flag 1 (0x2L): type, flag 2 (0x4L): invalidate all
  private long mDirtyFlags = -1L;

  public DialogFinishTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 to 2 hold the root, text and image views, and 3 holds cl_main.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogFinishTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    // Runs last, so the first pass sees bit 0x4 and both sets the drawables and attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 4 instead of OR-ing is enough, because both checks in executeBindings include
        // bit 0x4.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial invalidate-all bit, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong class for a known id fails the cast with
    // ClassCastException.
    if (BR.listener == variableId) {
      setListener((com.garrilix.common.dialog.FinishTaskDialog.ActionHandler) variable);
    }
    else if (BR.type == variableId) {
      setType((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.garrilix.common.dialog.FinishTaskDialog.ActionHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // executeBindings never tests bit 0x1, since clicks read mListener when they happen; the
      // rebind only clears the flag.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable Integer Type) {
    this.mType = Type;
    synchronized(this) {
      // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes both drawables.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the field count passed to super is 0), so there is no
    // field change to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing under the lock means a setter called during this pass sets fresh bits
      // for a later pass instead of losing them.
      mDirtyFlags = 0;
    }
    java.lang.Integer type = mType;
    android.graphics.drawable.Drawable typeTypeWechatTvTypeTvStartAndroidDrawableIconNewWechatTvTypeTvStartAndroidDrawableIconEmptyAlipay = null;
    android.graphics.drawable.Drawable typeTypeWechatTvTypeTvStartAndroidDrawableBgApplyWithdrawWechatTvTypeTvStartAndroidDrawableBgApplyWithdrawAlipay = null;
    boolean typeTypeWechat = false;

    if ((dirtyFlags & 0x6L) != 0) {
            // read type == 1
            typeTypeWechat = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
        if((dirtyFlags & 0x6L) != 0) {
            if(typeTypeWechat) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


                // read type == 1 ? R.drawable.icon_new_wechat : R.drawable.icon_empty_alipay
                typeTypeWechatTvTypeTvStartAndroidDrawableIconNewWechatTvTypeTvStartAndroidDrawableIconEmptyAlipay = typeTypeWechat ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_new_wechat) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_empty_alipay);
                // read type == 1 ? R.drawable.bg_apply_withdraw_wechat : R.drawable.bg_apply_withdraw_alipay
                typeTypeWechatTvTypeTvStartAndroidDrawableBgApplyWithdrawWechatTvTypeTvStartAndroidDrawableBgApplyWithdrawAlipay = typeTypeWechat ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_apply_withdraw_wechat) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_apply_withdraw_alipay);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // The start drawable and the background are set together whenever type changed or everything
      // was invalidated.
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, typeTypeWechatTvTypeTvStartAndroidDrawableIconNewWechatTvTypeTvStartAndroidDrawableIconEmptyAlipay);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, typeTypeWechatTvTypeTvStartAndroidDrawableBgApplyWithdrawWechatTvTypeTvStartAndroidDrawableBgApplyWithdrawAlipay);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on an invalidate-all pass; the listeners never change because the handler is
      // looked up at click time.
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.garrilix.common.dialog.FinishTaskDialog.ActionHandler listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        // Reading mListener once into a local keeps the null check and the call on the same object
        // even if setListener runs meanwhile.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
                listener.onConfirmClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.garrilix.common.dialog.FinishTaskDialog.ActionHandler listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
                // Source id 2 belongs to the listener on the image view, so that view closes the
                // dialog while the text view confirms.
                listener.onCloseClick();
        }
        break;
      }
    }
  }
}
