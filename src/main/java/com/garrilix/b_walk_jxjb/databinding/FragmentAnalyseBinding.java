/*
 * Declares the typed binding for the fragment_analyse layout. It exposes the layout's image view,
 * magic indicator and view pager, and holds a bindable back handler. Static factories either
 * inflate the layout or attach to a view that already exists. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_analyse, and bind casts the library's
 * result to this type, so callers get the concrete subclass without naming it. The setters are
 * abstract, so the subclass decides what a new proxy or view model triggers.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.AnalyseFragment;
import com.garrilix.b_walk_jxjb.viewmodel.AnalyseViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass reads this back handler when the image view is clicked. While it is null, clicks
   * do nothing.
   */
  @Bindable
  protected AnalyseFragment.BackHandler proxy;

  protected FragmentAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setProxy(@Nullable AnalyseFragment.BackHandler proxy);

  public abstract void setViewModel(@Nullable AnalyseViewModel viewModel);

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the overloads that take no component all
    // share the same choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and the root's parent layout params are not
    // applied.
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, null, false, component);
  }

  public static FragmentAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnalyseBinding)bind(component, view, R.layout.fragment_analyse);
  }

  @Nullable
  public AnalyseFragment.BackHandler getProxy() {
    return proxy;
  }
}
