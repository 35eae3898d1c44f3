/*
 * Declares the view fields and the three bound variables of the dialog_user_sign_in_balance
 * layout, with the subclass supplying the setters. Each getter returns the protected field its
 * setter writes, so it reflects the last set value even before a rebind runs. Only bind overloads
 * are offered: the binding is obtained from a view already inflated from the layout, not inflated
 * here.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog;
import com.garrilix.walk.R;

/**
 * Binding for the dialog_user_sign_in_balance layout: one field for each view with an id, and the
 * variables showState, dialogType and eventHandler.
 */
public abstract class DialogUserSignInBalanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCloseOne;

  @NonNull
  public final android.widget.ImageView ivCloseTwo;

  @NonNull
  public final android.widget.TextView userAmount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRemind;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @NonNull
  public final android.widget.LinearLayout btnLayout;

  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final android.widget.TextView tvGoRule;

  @NonNull
  public final android.widget.FrameLayout dynamicContainer;

  /**
   * Written by the subclass's setShowState; stays null until that is called.
   */
  @Nullable
  protected Boolean mShowState;

  @Nullable
  protected Integer mDialogType;

  /**
   * The subclass's click callback reads this field at click time; while it is null, clicks on the
   * dialog's buttons do nothing.
   */
  @Nullable
  protected UserSignInBalanceDialog.ActionHandler mEventHandler;

  protected DialogUserSignInBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCloseOne,
      android.widget.ImageView ivCloseTwo,
      android.widget.TextView userAmount,
      androidx.constraintlayout.widget.ConstraintLayout clRemind,
      android.widget.TextView tvCountDownNum,
      android.widget.LinearLayout btnLayout,
      android.widget.TextView button,
      android.widget.TextView tvGoRule,
      android.widget.FrameLayout dynamicContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseOne = ivCloseOne;
    this.ivCloseTwo = ivCloseTwo;
    this.userAmount = userAmount;
    this.clRemind = clRemind;
    this.tvCountDownNum = tvCountDownNum;
    this.btnLayout = btnLayout;
    this.button = button;
    this.tvGoRule = tvGoRule;
    this.dynamicContainer = dynamicContainer;
  }

  /**
   * Implementations store the value, set its dirty bit under the lock, notify observers and
   * request a rebind.
   */
  public abstract void setShowState(@Nullable Boolean showState);

  @Nullable
  public Boolean getShowState() {
    return mShowState;
  }

  public abstract void setDialogType(@Nullable Integer dialogType);

  @Nullable
  public Integer getDialogType() {
    return mDialogType;
  }

  /**
   * Can be called before or after the dialog is shown, because the handler is looked up when each
   * click arrives rather than captured when listeners are attached.
   */
  public abstract void setEventHandler(@Nullable UserSignInBalanceDialog.ActionHandler eventHandler);

  @Nullable
  public UserSignInBalanceDialog.ActionHandler getEventHandler() {
    return mEventHandler;
  }

  public static DialogUserSignInBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserSignInBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from dialog_user_sign_in_balance.
    return (DialogUserSignInBalanceBinding)ViewDataBinding.bind(component, view, R.layout.dialog_user_sign_in_balance);
  }
}
