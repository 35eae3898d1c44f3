/*
 * Declares the binding for fragment_analyse_type: a RecyclerView plus an included default-page
 * layout whose own binding is exposed as layoutDefaultPage. It carries two bindable values, a
 * HomeUiState page state and a DefaultPageState page view model, which the subclass forwards to
 * the included layout. Static inflate and bind overloads go to the data binding library with
 * R.layout.fragment_analyse_type, using DataBindingUtil's default component when none is given.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.network.HomeUiState;

public abstract class FragmentAnalyseTypeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeUiState pageState;

  @Bindable
  protected DefaultPageState pageViewModel;

  protected FragmentAnalyseTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDefaultPageBinding layoutDefaultPage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDefaultPage = layoutDefaultPage;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so callers typed as this class can set the page view model. Page state can only be
   * set through setVariable or the subclass.
   */
  public abstract void setPageViewModel(@Nullable DefaultPageState pageViewModel);

  @NonNull
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseTypeBinding>inflateInternal(inflater, R.layout.fragment_analyse_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseTypeBinding>inflateInternal(inflater, R.layout.fragment_analyse_type, null, false, component);
  }

  public static FragmentAnalyseTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyseTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnalyseTypeBinding)bind(component, view, R.layout.fragment_analyse_type);
  }

  @Nullable
  public HomeUiState getPageState() {
    return pageState;
  }

  @Nullable
  public DefaultPageState getPageViewModel() {
    return pageViewModel;
  }
}
