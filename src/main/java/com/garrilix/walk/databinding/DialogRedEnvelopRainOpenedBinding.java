/*
 * Keeps final references to nine views of the dialog_red_envelop_rain_opened layout and provides
 * static factories for an instance. The inflate overloads lead to ViewDataBinding.inflateInternal
 * with the fixed layout id, and the bind overloads lead to ViewDataBinding.bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the
 * views, which the subclass has already cast in the same order as its parameters.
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
 * Binding for the dialog_red_envelop_rain_opened layout: one field for each view with an id.
 */
public abstract class DialogRedEnvelopRainOpenedBinding extends ViewDataBinding {
  /**
   * This FrameLayout, from slot 1, is a child view with the id rootView, not the binding's root.
   * The subclass keeps the root separately as a LinearLayout, and getRoot() returns that view.
   */
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView bgIv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView qualificationTv;

  @NonNull
  public final android.widget.ImageView avatarIv;

  @NonNull
  public final android.widget.TextView btnTv;

  @NonNull
  public final android.widget.ImageView withdrawIv;

  @NonNull
  public final android.widget.TextView weChatTv;

  /**
   * Slot 9, the other FrameLayout besides rootView; the two must keep their order in the subclass
   * table, since either cast would succeed.
   */
  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
   */
  protected DialogRedEnvelopRainOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootView,
      android.widget.ImageView bgIv,
      android.widget.TextView titleTv,
      android.widget.TextView qualificationTv,
      android.widget.ImageView avatarIv,
      android.widget.TextView btnTv,
      android.widget.ImageView withdrawIv,
      android.widget.TextView weChatTv,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.titleTv = titleTv;
    this.qualificationTv = qualificationTv;
    this.avatarIv = avatarIv;
    this.btnTv = btnTv;
    this.withdrawIv = withdrawIv;
    this.weChatTv = weChatTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, null, false, component);
  }

  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding class; the result is cast to this
    // type.
    return (DialogRedEnvelopRainOpenedBinding)ViewDataBinding.bind(component, view, R.layout.dialog_red_envelop_rain_opened);
  }
}
