/*
 * Gives typed access to the red-activity-finish dialog's close button, jump button, countdown text
 * and ad container, with no bound variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Where the caller gives none, they fill in
 * the default component or a null, unattached parent. The bind overloads instead wrap a view that
 * is already inflated.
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
 * Binding for the dialog_red_activity_finish layout: one field for each view with an id.
 */
public abstract class DialogRedActivityFinishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView jumpButton;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  protected DialogRedActivityFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      android.widget.TextView jumpButton,
      android.widget.TextView countdownText,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.jumpButton = jumpButton;
    this.countdownText = countdownText;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component: the layout is inflated
    // without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Per LayoutInflater, when attachToRoot is true the new views are added to root; when it is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed to a null parent and no attachment, which is the form the one-argument inflate
    // reaches.
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, null, false, component);
  }

  /**
   * Uses the default component; the view should be the root of an inflated
   * dialog_red_activity_finish layout.
   */
  public static DialogRedActivityFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedActivityFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedActivityFinishBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_activity_finish);
  }
}
