/*
 * Declares the typed view holder for the about screen toolbar layout. It keeps the two app-name
 * labels and the back icon, plus a bindable fragment that serves as the click target. Subclasses
 * implement setFragment and setViewModel. Every static inflate and bind form goes through
 * ViewDataBinding with the about-us layout resource, and the shorter forms pass the default
 * binding component.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.AboutUsFragment;
import com.garrilix.b_walk_jxjb.viewmodel.UserMeSettingModel;

public abstract class FragmentAboutUsToolBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppNameSecond;

  @NonNull
  public final ImageView ivBack;

  /**
   * Read by the subclass when the back icon is clicked; while it is null, the click does nothing.
   */
  @Bindable
  protected AboutUsFragment fragment;

  /**
   * Receives six views from the subclass, but only the two labels and the back icon become fields.
   */
  protected FragmentAboutUsToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutusNo, TextView tvAppName, TextView tvAppNameSecond, ImageView ivBack,
      RelativeLayout settingTopbar, AppCompatTextView usersettingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.tvAppNameSecond = tvAppNameSecond;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable UserMeSettingModel viewModel);

  /**
   * The subclass stores the fragment and marks it dirty; the back-icon click reads it later.
   */
  public abstract void setFragment(@Nullable AboutUsFragment fragment);

  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the toolbar layout; with attachToRoot false, the root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAboutUsToolBinding>inflateInternal(inflater, R.layout.fragment_about_us_tool, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent view.
    return ViewDataBinding.<FragmentAboutUsToolBinding>inflateInternal(inflater, R.layout.fragment_about_us_tool, null, false, component);
  }

  public static FragmentAboutUsToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout.
    return (FragmentAboutUsToolBinding)bind(component, view, R.layout.fragment_about_us_tool);
  }

  @Nullable
  public AboutUsFragment getFragment() {
    // Returns the fragment last passed to setFragment, or null.
    return fragment;
  }
}
