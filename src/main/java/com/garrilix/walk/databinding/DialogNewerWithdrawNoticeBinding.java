/*
 * Declares the views and three variables of the newer-withdraw-notice dialog, and lets callers
 * attach the binding to an already inflated view. The subclass supplies the five views through the
 * protected constructor and implements the setters, which record a value and trigger a rebind. The
 * getters here return the last stored value, which is null until set. The static bind methods pass
 * this layout's id to ViewDataBinding.bind and cast the result.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog;
import com.garrilix.walk.R;

/**
 * Binding for the dialog_newer_withdraw_notice layout: one field for each view with an id, and the
 * variables clickHandler, doubleTime and withdrawType.
 */
public abstract class DialogNewerWithdrawNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView redMoneyText;

  @NonNull
  public final com.hjq.shape.layout.ShapeLinearLayout shapeLayout;

  @NonNull
  public final android.widget.TextView doubleButton;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @Nullable
  protected NewerWithdrawNoticeDialog.ClickHandler mClickHandler;

  /**
   * Used in the double button's label by the subclass; no range or null check is made here.
   */
  @Nullable
  protected Integer mDoubleTime;

  /**
   * The subclass compares this with 1 to choose the destination label, unboxing null to 0.
   */
  @Nullable
  protected Integer mWithdrawType;

  protected DialogNewerWithdrawNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView redMoneyText,
      com.hjq.shape.layout.ShapeLinearLayout shapeLayout,
      android.widget.TextView doubleButton,
      android.widget.TextView countdownText,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redMoneyText = redMoneyText;
    this.shapeLayout = shapeLayout;
    this.doubleButton = doubleButton;
    this.countdownText = countdownText;
    this.adContainer = adContainer;
  }

  public abstract void setClickHandler(@Nullable NewerWithdrawNoticeDialog.ClickHandler clickHandler);

  @Nullable
  public NewerWithdrawNoticeDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDoubleTime(@Nullable Integer doubleTime);

  @Nullable
  public Integer getDoubleTime() {
    return mDoubleTime;
  }

  public abstract void setWithdrawType(@Nullable Integer withdrawType);

  @Nullable
  public Integer getWithdrawType() {
    return mWithdrawType;
  }

  /**
   * Uses the default binding component; the view should be the root of an inflated
   * dialog_newer_withdraw_notice layout, since that layout id is what the lookup uses.
   */
  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewerWithdrawNoticeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_newer_withdraw_notice);
  }
}
