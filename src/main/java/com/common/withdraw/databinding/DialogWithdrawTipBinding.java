/*
 * Declares the four TextView fields of the dialog_withdraw_tip layout together with static
 * factories for its binding. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * this layout id, and each bind overload ends in ViewDataBinding.bind. DataBinderMapperImpl then
 * answers with a DialogWithdrawTipBindingImpl. The default component from DataBindingUtil fills in
 * where none is passed.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Binding for the dialog_withdraw_tip layout: one field for each view with an id.
 */
public abstract class DialogWithdrawTipBinding extends ViewDataBinding {
  /**
   * Filled from bindings slots 1 to 4 of the Impl in this order, matching the numbers in its
   * sViewsWithIds.
   */
  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView tipTv;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView btnCancel;

  protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleTv,
      android.widget.TextView tipTv,
      android.widget.TextView btnConfirm,
      android.widget.TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.tipTv = tipTv;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding; its getRoot() must be added to a parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawTipBinding>inflateInternal(inflater, R.layout.dialog_withdraw_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawTipBinding>inflateInternal(inflater, R.layout.dialog_withdraw_tip, null, false, component);
  }

  public static DialogWithdrawTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws unless this view is the tagged root inflated from dialog_withdraw_tip.
    return (DialogWithdrawTipBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_tip);
  }
}
