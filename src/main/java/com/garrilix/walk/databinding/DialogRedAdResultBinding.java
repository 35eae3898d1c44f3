/*
 * Gives typed access to the red-ad-result dialog's close, top and center images and its start,
 * skip and countdown texts, with no bound variables. The protected constructor takes the six
 * views, in that order, from a subclass. Callers get an instance in one of two ways: by inflating
 * the layout through the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * this layout id, or by wrapping an inflated view with bind.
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
 * Binding for the dialog_red_ad_result layout: one field for each view with an id.
 */
public abstract class DialogRedAdResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.ImageView topIv;

  @NonNull
  public final android.widget.ImageView centerIv;

  @NonNull
  public final android.widget.TextView startAdTv;

  @NonNull
  public final android.widget.TextView skipTv;

  @NonNull
  public final android.widget.TextView countdownTv;

  protected DialogRedAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeIv,
      android.widget.ImageView topIv,
      android.widget.ImageView centerIv,
      android.widget.TextView startAdTv,
      android.widget.TextView skipTv,
      android.widget.TextView countdownTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.topIv = topIv;
    this.centerIv = centerIv;
    this.startAdTv = startAdTv;
    this.skipTv = skipTv;
    this.countdownTv = countdownTv;
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through inflate(inflater, component), so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; per LayoutInflater, attachToRoot then has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, null, false, component);
  }

  /**
   * Passes the default component; the view should be the root of an inflated dialog_red_ad_result
   * layout.
   */
  public static DialogRedAdResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a DialogRedAdResultBinding.
    return (DialogRedAdResultBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_ad_result);
  }
}
