/*
 * Keeps final references to four views of the dialog_red_coin_result layout, three TextViews and a
 * FrameLayout, plus static factories that build an instance. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the fixed layout id, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor just stores the views the subclass has
 * already cast.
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
 * Binding for the dialog_red_coin_result layout: one field for each view with an id.
 */
public abstract class DialogRedCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView moneyChangeTv;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.FrameLayout adFL;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected DialogRedCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCount,
      android.widget.TextView moneyChangeTv,
      android.widget.TextView tvRight,
      android.widget.FrameLayout adFL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.moneyChangeTv = moneyChangeTv;
    this.tvRight = tvRight;
    this.adFL = adFL;
  }

  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to inflateInternal with a null parent and attachToRoot false, so the returned root
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, null, false, component);
  }

  public static DialogRedCoinResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCoinResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the binding class for the view; the result is
    // cast to this type.
    return (DialogRedCoinResultBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_coin_result);
  }
}
