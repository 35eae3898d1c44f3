/*
 * Data-binding class for the fragment_tool_sport_new layout. It holds final references to thirty
 * of the layout's views and declares two bindable variables, a ToolSportViewModel and a
 * ToolSportFragmentNew.ProxyClick. Each variable has an abstract setter for a subclass to
 * implement and a plain getter that returns the stored field. Like the other bindings, the static
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or the base bind, keyed on
 * R.layout.fragment_tool_sport_new and using the default component when none is passed.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolSportFragmentNew;
import com.garrilix.b_walk_jxjb.viewmodel.ToolSportViewModel;

public abstract class FragmentToolSportNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivAction3;

  @NonNull
  public final ShapeTextView tvStart;

  @NonNull
  public final ShapeTextView tvEnd;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivAction1;

  @NonNull
  public final AppCompatImageView ivAction2;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivBadge3;

  @NonNull
  public final ImageView ivBadge4;

  @NonNull
  public final ImageView ivBadge5;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final ShapeConstraintLayout slRoot;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final ShapeTextView stvButton1;

  @NonNull
  public final ShapeTextView stvButton2;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvUnit;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a value
   * is set.
   */
  @Bindable
  protected ToolSportViewModel viewModel;

  /**
   * Click-handler variable, typed as the nested ProxyClick of ToolSportFragmentNew. It is null
   * until setProxyClick stores a value.
   */
  @Bindable
  protected ToolSportFragmentNew.ProxyClick proxyClick;

  /**
   * Parameters whose names end in Unused are stored in no field; every other view goes to the
   * field of the same name. Callers must keep exactly this order, since long runs share a type
   * (for example several TextViews in a row), and a swap would compile but store the wrong view.
   */
  protected FragmentToolSportNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIcon, ImageView ivRightIcon, FrameLayout flContent,
      AppCompatImageView ivMenu, AppCompatImageView ivAction3, ShapeTextView tvStart,
      ShapeTextView tvEnd, ImageView ivStatus, ConstraintLayout clRoot,
      TextView ivAction1Unused, AppCompatImageView ivAction1, AppCompatImageView ivAction2,
      FrameLayout flContentUnused, ImageView ivBadge1, ImageView ivBadge2, ImageView ivBadge3,
      ImageView ivBadge4, ImageView ivBadge5, ShapeConstraintLayout slRootUnused,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3Unused, TextView tvLabel3,
      ImageView ivLabelUnused, TextView tvLabel4, TextView tvLabel5, TextView tvLabel5Unused,
      TextView tvLabel6, TextView tvLabel7, ShapeConstraintLayout slRoot, TextView tvLabel8,
      ShapeTextView stvButton1, ShapeTextView stvButton2, TextView tvValueUnused, TextView tvValue,
      FrameLayout flIconUnused, ImageView ivIcon, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.flContent = flContent;
    this.ivMenu = ivMenu;
    this.ivAction3 = ivAction3;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
    this.ivStatus = ivStatus;
    this.clRoot = clRoot;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivBadge4 = ivBadge4;
    this.ivBadge5 = ivBadge5;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.slRoot = slRoot;
    this.tvLabel8 = tvLabel8;
    this.stvButton1 = stvButton1;
    this.stvButton2 = stvButton2;
    this.tvValue = tvValue;
    this.ivIcon = ivIcon;
    this.tvUnit = tvUnit;
  }

  /**
   * A subclass is expected to store the value in the bindable viewModel field; a null argument is
   * permitted.
   */
  public abstract void setViewModel(@Nullable ToolSportViewModel viewModel);

  /**
   * Implemented by a subclass; the value is later read back through getProxyClick.
   */
  public abstract void setProxyClick(@Nullable ToolSportFragmentNew.ProxyClick proxyClick);

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below, both keyed on
    // fragment_tool_sport_new.
    return ViewDataBinding.<FragmentToolSportNewBinding>inflateInternal(inflater, R.layout.fragment_tool_sport_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolSportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolSportNewBinding>inflateInternal(inflater, R.layout.fragment_tool_sport_new, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of fragment_tool_sport_new.
   */
  public static FragmentToolSportNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolSportNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolSportNewBinding)bind(component, view, R.layout.fragment_tool_sport_new);
  }

  /**
   * Returns the stored view model, or null if none has been set.
   */
  @Nullable
  public ToolSportViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Returns the stored click handler, or null before setProxyClick has run.
   */
  @Nullable
  public ToolSportFragmentNew.ProxyClick getProxyClick() {
    return proxyClick;
  }
}
