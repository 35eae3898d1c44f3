/*
 * Holds the views of the new-withdraw-success dialog and the CloseActions listener that its click
 * callbacks are routed to. Only a subclass can build it: the subclass passes each view in through
 * the protected constructor, and the base class keeps the root and the local field count. The
 * listener is stored by the subclass's setClickListener and read back here.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.dialog.NewWithdrawSuccessDialog;

/**
 * Binding for the dialog_new_withdraw_success layout: one field for each view with an id, and the
 * variable clickListener.
 */
public abstract class DialogNewWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.view.ViewGroup bgView;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.ImageView iconIv;

  @NonNull
  public final android.widget.TextView descTv;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView amountTv;

  /**
   * Stays null until setClickListener runs; the click dispatch in the subclass checks for null
   * when a click arrives, so clicks before then are dropped.
   */
  @Nullable
  protected NewWithdrawSuccessDialog.CloseActions mClickListener;

  protected DialogNewWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer, android.view.ViewGroup bgView, android.widget.TextView titleTv,
      android.widget.ImageView iconIv, android.widget.TextView descTv, android.widget.ImageView closeIv,
      android.widget.TextView amountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bgView = bgView;
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.descTv = descTv;
    this.closeIv = closeIv;
    this.amountTv = amountTv;
  }

  /**
   * In DialogNewWithdrawSuccessBindingImpl this stores the listener, sets its dirty bit, notifies
   * BR.clickListener and requests a rebind.
   */
  public abstract void setClickListener(@Nullable NewWithdrawSuccessDialog.CloseActions clickListener);

  @Nullable
  public NewWithdrawSuccessDialog.CloseActions getClickListener() {
    return mClickListener;
  }
}
