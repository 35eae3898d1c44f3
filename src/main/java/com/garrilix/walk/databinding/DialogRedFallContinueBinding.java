/*
 * Keeps final references to six views of the dialog_red_fall_continue layout, four ImageViews and
 * two TextViews, and provides static factories for an instance. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the fixed layout id, and the bind overloads end in
 * ViewDataBinding.bind. Forms without a component use DataBindingUtil.getDefaultComponent(). The
 * constructor only stores views that its caller has already found and cast, in parameter order.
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
 * Binding for the dialog_red_fall_continue layout: one field for each view with an id.
 */
public abstract class DialogRedFallContinueBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.ImageView resultAvatarIv;

  @NonNull
  public final android.widget.TextView moneyDescTv;

  @NonNull
  public final android.widget.ImageView payTypeIv;

  @NonNull
  public final android.widget.ImageView payTypeDescIv;

  @NonNull
  public final android.widget.TextView continueTv;

  /**
   * Parameter order decides which field each view lands in. Four of the parameters are ImageViews,
   * so passing two of them in swapped order compiles and silently mixes up the fields.
   */
  protected DialogRedFallContinueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeIv,
      android.widget.ImageView resultAvatarIv,
      android.widget.TextView moneyDescTv,
      android.widget.ImageView payTypeIv,
      android.widget.ImageView payTypeDescIv,
      android.widget.TextView continueTv) {
    // _localFieldCount is how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.resultAvatarIv = resultAvatarIv;
    this.moneyDescTv = moneyDescTv;
    this.payTypeIv = payTypeIv;
    this.payTypeDescIv = payTypeDescIv;
    this.continueTv = continueTv;
  }

  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, null, false, component);
  }

  public static DialogRedFallContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding class for the view; the result is
    // cast to this type.
    return (DialogRedFallContinueBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_fall_continue);
  }
}
