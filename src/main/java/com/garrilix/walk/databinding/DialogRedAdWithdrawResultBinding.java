/*
 * Holds final references to four views of the dialog_red_ad_withdraw_result layout and offers
 * static ways to obtain an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this fixed layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor is called by the concrete
 * subclass after it has cast the mapped views.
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
 * Binding for the dialog_red_ad_withdraw_result layout: one field for each view with an id.
 */
public abstract class DialogRedAdWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCancel;

  /**
   * The concrete subclass casts slot 2 to the Lottie view type, so the layout view with this id
   * must be that class or construction fails with a ClassCastException.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animation;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  @NonNull
  public final android.widget.TextView tvRight;

  protected DialogRedAdWithdrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCancel,
      com.airbnb.lottie.LottieAnimationView animation,
      android.widget.TextView tvWithdraw,
      android.widget.TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.animation = animation;
    this.tvWithdraw = tvWithdraw;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the returned root is
    // not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, null, false, component);
  }

  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding mapper pick which binding class to build around the view; the
    // result is then cast to this type.
    return (DialogRedAdWithdrawResultBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_ad_withdraw_result);
  }
}
