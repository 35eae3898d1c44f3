/*
 * Exposes the part-withdraw dialog's amount view, day text and ad container, plus the ClickHandler
 * variable that its confirm click goes to. The subclass passes the three views into the protected
 * constructor and implements setClickHandler. bind attaches the binding to an already inflated
 * view of this layout and casts the result to this type.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog;
import com.garrilix.walk.R;

/**
 * Binding for the dialog_part_withdraw layout: one field for each view with an id, and the
 * variable clickHandler.
 */
public abstract class DialogPartWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final com.garrilix.jxjb.ui.widget.FlipAmountView amountView;

  @NonNull
  public final android.widget.TextView tvDayRentMoney;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Null until setClickHandler runs; while it is null, the subclass drops confirm clicks.
   */
  @Nullable
  protected PartWithdrawDialog.ClickHandler mClickHandler;

  protected DialogPartWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garrilix.jxjb.ui.widget.FlipAmountView amountView,
      android.widget.TextView tvDayRentMoney,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.tvDayRentMoney = tvDayRentMoney;
    this.adContainer = adContainer;
  }

  public abstract void setClickHandler(@Nullable PartWithdrawDialog.ClickHandler clickHandler);

  @Nullable
  public PartWithdrawDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Falls back to the default binding component and looks the binding up by the
   * dialog_part_withdraw layout id.
   */
  public static DialogPartWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPartWithdrawBinding)ViewDataBinding.bind(component, view, R.layout.dialog_part_withdraw);
  }
}
