/*
 * Declares the six TextView fields of the dialog_withdraw_select_pay_type_common layout and the
 * static ways to obtain a binding for it. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads reach
 * ViewDataBinding.bind, and DataBinderMapperImpl answers both with a
 * DialogWithdrawSelectPayTypeCommonBindingImpl. Overloads lacking a component argument substitute
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated forms.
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
 * Binding for the dialog_withdraw_select_pay_type_common layout: one field for each view with an id.
 */
public abstract class DialogWithdrawSelectPayTypeCommonBinding extends ViewDataBinding {
  /**
   * These six fields are taken from bindings slots 1 to 6 of the Impl, in the same order as they
   * are declared here. Reordering the fields or the constructor parameters without changing
   * sViewsWithIds would hand the wrong view to a field.
   */
  @NonNull
  public final android.widget.TextView wxOption;

  @NonNull
  public final android.widget.TextView wxAccountView;

  @NonNull
  public final android.widget.TextView zfbOption;

  @NonNull
  public final android.widget.TextView zfbAccountView;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView cancelButton;

  protected DialogWithdrawSelectPayTypeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView wxOption,
      android.widget.TextView wxAccountView,
      android.widget.TextView zfbOption,
      android.widget.TextView zfbAccountView,
      android.widget.TextView confirmButton,
      android.widget.TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wxOption = wxOption;
    this.wxAccountView = wxAccountView;
    this.zfbOption = zfbOption;
    this.zfbAccountView = zfbAccountView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views detached; the returned binding's getRoot() still has to be placed in a
    // parent by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to that parent during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, null, false, component);
  }

  public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws from the mapper's tag check unless the view is the root of an inflated
    // dialog_withdraw_select_pay_type_common.
    return (DialogWithdrawSelectPayTypeCommonBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_select_pay_type_common);
  }
}
