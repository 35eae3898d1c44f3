/*
 * Keeps final references to eleven views of the dialog_red_diff_coin_result layout, nine TextViews
 * followed by two FrameLayouts, and provides static factories for an instance. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with the fixed layout id, and each bind
 * overload ends in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor's parameter order is the slot order used
 * by the subclass, so adding or moving a view means changing the fields, this constructor and the
 * subclass id table together.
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
 * Binding for the dialog_red_diff_coin_result layout: one field for each view with an id.
 */
public abstract class DialogRedDiffCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView coinTv;

  @NonNull
  public final android.widget.TextView stateTv;

  @NonNull
  public final android.widget.TextView diffCoinTv;

  @NonNull
  public final android.widget.TextView moneyTipTv;

  @NonNull
  public final android.widget.TextView moneyChangeTv;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView countdownTv;

  /**
   * adFL and adContainer are both FrameLayouts, from slots 10 and 11, so mixing up their order
   * would not fail a cast.
   */
  @NonNull
  public final android.widget.FrameLayout adFL;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   */
  protected DialogRedDiffCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCount,
      android.widget.TextView tvMoney,
      android.widget.TextView coinTv,
      android.widget.TextView stateTv,
      android.widget.TextView diffCoinTv,
      android.widget.TextView moneyTipTv,
      android.widget.TextView moneyChangeTv,
      android.widget.TextView tvRight,
      android.widget.TextView countdownTv,
      android.widget.FrameLayout adFL,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.coinTv = coinTv;
    this.stateTv = stateTv;
    this.diffCoinTv = diffCoinTv;
    this.moneyTipTv = moneyTipTv;
    this.moneyChangeTv = moneyChangeTv;
    this.tvRight = tvRight;
    this.countdownTv = countdownTv;
    this.adFL = adFL;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, null, false, component);
  }

  public static DialogRedDiffCoinResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedDiffCoinResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding class for the view; the result is
    // cast to this type.
    return (DialogRedDiffCoinResultBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_diff_coin_result);
  }
}
