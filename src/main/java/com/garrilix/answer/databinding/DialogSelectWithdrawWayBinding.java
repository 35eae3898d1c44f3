/*
 * Typed handle for dialog_select_withdraw_way. It has no view fields, only two bindable variables.
 * mClick is a handler whose close, two option and confirm callbacks the subclass attaches to the
 * views. mMType is an integer that picks which option row is shown selected. Callers inflate or
 * bind through the static methods and then set both variables through the abstract setters.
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
 * Binding for dialog_select_withdraw_way: close, the WeChat and Alipay rows (selected by mType) and confirm.
 */
public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler mClick;

  /**
   * Nullable and boxed; the subclass unboxes null to 0, so leaving it unset selects the
   * onBindWxClick row.
   */
  @Bindable
  @Nullable
  protected java.lang.Integer mMType;

  /**
   * Takes no views because no view in this layout is looked up by id.
   */
  protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the handler and schedules a rebind; clicks read whatever handler is stored
   * when they fire.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawClickHandler getClick() {
    return mClick;
  }

  /**
   * The subclass marks mType dirty, so the next pass recomputes the selected row.
   */
  public abstract void setMType(@Nullable java.lang.Integer mType);

  @Nullable
  public java.lang.Integer getMType() {
    return mMType;
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, null, false, component);
  }

  public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_select_withdraw_way, because the mapper
    // builds the binding for that layout id.
    return (DialogSelectWithdrawWayBinding) ViewDataBinding.bind(component, view, R.layout.dialog_select_withdraw_way);
  }
}
