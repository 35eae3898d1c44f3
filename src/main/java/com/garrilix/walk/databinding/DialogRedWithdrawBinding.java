/*
 * Exposes the three text views of the dialog_red_withdraw layout as final fields, plus the factory
 * methods that create the binding. Each inflate overload ends in inflateInternal with that layout
 * id and fills in the default component when none is passed. Each bind overload ends in
 * ViewDataBinding.bind for a view already inflated from the layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the dialog_red_withdraw layout: one field for each view with an id.
 */
public abstract class DialogRedWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView withdrawTypeTv;

  @NonNull
  public final android.widget.TextView ensureTv;

  @NonNull
  public final android.widget.TextView cancelTv;

  protected DialogRedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView withdrawTypeTv,
      android.widget.TextView ensureTv,
      android.widget.TextView cancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawTypeTv = withdrawTypeTv;
    this.ensureTv = ensureTv;
    this.cancelTv = cancelTv;
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Traced: inflate(inflater) calls inflate(inflater, defaultComponent), which inflates with no
    // parent and attachToRoot false. The caller must therefore add the returned root to a window
    // or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the binding for the new root is
    // returned either way.
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, null, false, component);
  }

  public static DialogRedWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from dialog_red_withdraw.
    return (DialogRedWithdrawBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_withdraw);
  }
}
