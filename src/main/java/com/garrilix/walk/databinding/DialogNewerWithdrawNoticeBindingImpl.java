/*
 * Fills in the newer-withdraw-notice dialog's text and clicks from three variables. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then takes the
 * bits and updates only the views whose inputs changed, with the invalidate-all bit 0x8 refreshing
 * every view. Two ClickHandler callbacks, one for the close image and one for the double button,
 * send clicks to whichever ClickHandler variable is current.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickHandler;

public class DialogNewerWithdrawNoticeBindingImpl extends DialogNewerWithdrawNoticeBinding implements ClickHandler.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the tagged root, 1 and 2 the tagged bound views; the rest are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.redMoneyText, 3);
    sViewsWithIds.put(R.id.shapeLayout, 4);
    sViewsWithIds.put(R.id.doubleButton, 5);
    sViewsWithIds.put(R.id.countdownText, 6);
    sViewsWithIds.put(R.id.adContainer, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  // flag 0 (0x1L): clickHandler, flag 1 (0x2L): doubleTime, flag 2 (0x4L): withdrawType, flag 3 (0x8L): invalidate all
  private long mDirtyFlags = -1L;

  public DialogNewerWithdrawNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root and the two tagged bound views at 0 to 2, then the five ids at 3 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogNewerWithdrawNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback2 = new ClickHandler(this, 2);
    // Runs after both callbacks are built, because the first rebind attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for the three known ids and false otherwise. A value of the wrong type for a
    // known id throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickHandler((NewerWithdrawNoticeDialog.ClickHandler) variable);
    }
    else if (BR.doubleTime == variableId) {
      setDoubleTime((Integer) variable);
    }
    else if (BR.withdrawType == variableId) {
      setWithdrawType((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable NewerWithdrawNoticeDialog.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x1 has no branch in executeBindings; the click callbacks read mClickHandler when they
      // fire, so they need no rebinding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setDoubleTime(@Nullable Integer DoubleTime) {
    this.mDoubleTime = DoubleTime;
    synchronized(this) {
      // Bit 0x2 falls in mask 0xA, so the next rebind rewrites the double button's label.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.doubleTime);
    super.requestRebind();
  }

  @Override
  public void setWithdrawType(@Nullable Integer WithdrawType) {
    this.mWithdrawType = WithdrawType;
    synchronized(this) {
      // Bit 0x4 falls in mask 0xC, so the next rebind rewrites mboundView2's label.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.withdrawType);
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
    // 0xA combines doubleTime (0x2) and invalidate-all (0x8). For example, mDoubleTime 3 gives
    // "翻3倍提现".
    if ((dirtyFlags & 0xAL) != 0) {
      // "翻" + doubleTime + "倍提现"
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doubleButton, "翻" + mDoubleTime + "倍提现");
    }
    // 0xC combines withdrawType (0x4) and invalidate-all (0x8).
    if ((dirtyFlags & 0xCL) != 0) {
      // withdrawType == 1 ? "提现到微信" : "提现到支付宝"
      boolean wechat = ViewDataBinding.safeUnbox(mWithdrawType) == 1;
      // safeUnbox turns null into 0, so only a stored 1 selects the first label; null, 0 or 2 all
      // select the second.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wechat ? "提现到微信" : "提现到支付宝");
    }
    // Listeners are set only on a full refresh; setting a variable never re-attaches them.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.doubleButton.setOnClickListener(mCallback2);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // The handler is read once, so the null check and the call use the same one; with no handler,
    // the click is ignored.
    NewerWithdrawNoticeDialog.ClickHandler clickHandler = mClickHandler;
    if (clickHandler == null) {
      return;
    }
    // Id 1 comes from the close image mboundView1 and id 2 from doubleButton; any other id does
    // nothing.
    if (sourceId == 1) {
      clickHandler.onCloseClick();
    } else if (sourceId == 2) {
      clickHandler.onDoubleClick();
    }
  }
}
