/*
 * Data-binding class for the fragment_tool_setting_new layout. It keeps final references to six of
 * the layout's views and declares setters for a UserMeSettingModel and a ToolSettingFragment
 * variable. Static factories create the binding: each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_tool_setting_new, and each bind overload
 * ends in the base bind for that layout. Where no component is given, DataBindingUtil's default
 * component is used. Subclasses fill the fragment field through setFragment, and getFragment reads
 * it back.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSettingFragment;
import com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel;

public abstract class FragmentToolSettingNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBar settingTopbar;

  @NonNull
  public final ShapeRelativeLayout layoutFirst;

  @NonNull
  public final ShapeRelativeLayout layoutSecond;

  @NonNull
  public final ShapeRelativeLayout layoutThird;

  @NonNull
  public final TextView tvRight1;

  /**
   * Bindable variable written by the subclass's setFragment and returned by getFragment; it is
   * null until a fragment is set.
   */
  @Bindable
  protected ToolSettingFragment fragment;

  /**
   * Only flTranslucent, settingTopbar, the three row layouts and tvRight1 are kept in fields.
   * Callers must pass the views in exactly this order, because several neighbouring parameters
   * share a type and a swap would compile but store the wrong view.
   */
  protected FragmentToolSettingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, ImageView ivRight1, ImageView ivRight2, ImageView ivRight3,
      TextView line, TextView line1, TextView line2, TextView line3, TitleBar settingTopbar,
      Switch switchCal, RelativeLayout topLayout, ShapeRelativeLayout layoutFirst,
      ShapeRelativeLayout layoutSecond, ShapeRelativeLayout layoutThird, TextView tvRight1,
      TextView tvRight2, TextView tvRight3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.settingTopbar = settingTopbar;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.tvRight1 = tvRight1;
  }

  public abstract void setUserMeSettingModel(@Nullable UserMeSettingModel userMeSettingModel);

  public abstract void setFragment(@Nullable ToolSettingFragment fragment);

  @NonNull
  public static FragmentToolSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, so the layout id appears once per path and the returned binding
    // matches fragment_tool_setting_new.
    return ViewDataBinding.<FragmentToolSettingNewBinding>inflateInternal(inflater, R.layout.fragment_tool_setting_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolSettingNewBinding>inflateInternal(inflater, R.layout.fragment_tool_setting_new, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must be the root of fragment_tool_setting_new for the
   * base bind to produce this type.
   */
  public static FragmentToolSettingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolSettingNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolSettingNewBinding)bind(component, view, R.layout.fragment_tool_setting_new);
  }

  /**
   * Returns the last value given to setFragment, which may be null.
   */
  @Nullable
  public ToolSettingFragment getFragment() {
    return fragment;
  }
}
