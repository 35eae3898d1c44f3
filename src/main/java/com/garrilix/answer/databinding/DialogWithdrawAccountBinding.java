/*
 * Declares the withdraw-account dialog's eight id views and its index and handler variables. The
 * subclass implements setIndex and setHandler, which must store into mIndex and mHandler for the
 * getters to see the values. The static inflate and bind overloads resolve to the concrete binding
 * for dialog_withdraw_account through ViewDataBinding.inflateInternal or ViewDataBinding.bind, and
 * the short forms supply DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for the dialog_withdraw_account layout: one field for each view with an id.
 */
public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTips;

  /**
   * Close icon; the subclass routes its clicks to the handler's onClose.
   */
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * tvHint and btnConfirm both lead to the handler's onCustomerService in the subclass.
   */
  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Boxed so that null can stand for no index; it is set only through setIndex.
   */
  @Bindable
  @Nullable
  protected java.lang.Integer mIndex;

  /**
   * Read by the subclass's click listeners at the moment of each click, so replacing it needs no
   * new listeners.
   */
  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler mHandler;

  /**
   * The subclass passes the views already cast, in this parameter order.
   */
  protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMoney,
      android.widget.TextView tvTips,
      android.widget.ImageView ivClose,
      android.widget.TextView tvHint,
      android.widget.TextView btnConfirm,
      android.widget.TextView tvTitle,
      android.widget.TextView tvDone,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.ivClose = ivClose;
    this.tvHint = tvHint;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.tvDone = tvDone;
    this.adContainer = adContainer;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind.
   */
  public abstract void setIndex(@Nullable java.lang.Integer index);

  @Nullable
  public java.lang.Integer getIndex() {
    return mIndex;
  }

  public abstract void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler handler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ActionHandler getHandler() {
    return mHandler;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking inflate forms pass this layout's id, so the result is the layout's
   * concrete binding.
   */
  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_withdraw_account instead of inflating a new one.
   */
  public static DialogWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (DialogWithdrawAccountBinding) ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_account);
  }
}
