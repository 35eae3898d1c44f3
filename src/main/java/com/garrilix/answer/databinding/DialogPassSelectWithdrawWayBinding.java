/*
 * Typed handle for dialog_pass_select_withdraw_way. It carries no view fields, only two bindable
 * variables. The first is a click handler whose callbacks the subclass wires to the close view,
 * the two option rows and the confirm view. The second is a wayState integer that decides which
 * option row shows as selected. Instances come from the static inflate and bind methods, and
 * callers then set the variables through the abstract setters.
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
 * Binding for dialog_pass_select_withdraw_way: close, the WeChat and Alipay rows (selected by wayState) and confirm.
 */
public abstract class DialogPassSelectWithdrawWayBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler mClickHandler;

  /**
   * Boxed and nullable; the subclass unboxes null to 0, so an unset state selects the onWxClick
   * row.
   */
  @Bindable
  @Nullable
  protected java.lang.Integer mWayState;

  /**
   * Takes no views because nothing in this layout is looked up by id; every bound view lives in
   * the subclass.
   */
  protected DialogPassSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass only records the handler and schedules a rebind; the listeners read it when
   * clicked.
   */
  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass marks wayState dirty, so the next pass recomputes which row is selected.
   */
  public abstract void setWayState(@Nullable java.lang.Integer wayState);

  @Nullable
  public java.lang.Integer getWayState() {
    return mWayState;
  }

  @NonNull
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPassSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_pass_select_withdraw_way, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPassSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_pass_select_withdraw_way, null, false, component);
  }

  public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_pass_select_withdraw_way, because the mapper
    // builds the binding for this layout id.
    return (DialogPassSelectWithdrawWayBinding) ViewDataBinding.bind(component, view, R.layout.dialog_pass_select_withdraw_way);
  }
}
