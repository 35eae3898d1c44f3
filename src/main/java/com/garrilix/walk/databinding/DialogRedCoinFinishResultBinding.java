/*
 * Keeps final references to three views of the dialog_red_coin_finish_result layout, two TextViews
 * and a FrameLayout, and offers static factories for an instance. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with the fixed layout id, and the bind overloads lead to
 * ViewDataBinding.bind. The forms without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for the dialog_red_coin_finish_result layout: one field for each view with an id.
 */
public abstract class DialogRedCoinFinishResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView coinTv;

  @NonNull
  public final android.widget.TextView withdrawTv;

  /**
   * Set from slot 3 of the mapped array; it is the only FrameLayout in this binding.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected DialogRedCoinFinishResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView coinTv,
      android.widget.TextView withdrawTv,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinTv = coinTv;
    this.withdrawTv = withdrawTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the binding
    // is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, null, false, component);
  }

  public static DialogRedCoinFinishResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCoinFinishResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind, which decides the binding class; the result is
    // cast to this type.
    return (DialogRedCoinFinishResultBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_coin_finish_result);
  }
}
