/*
 * Base binding for the step-rank layout: it holds the web view and progress bar found in the
 * layout and offers static bind and inflate entry points. These hand the work to ViewDataBinding
 * with layout id tool_fragment_step_rank, and the overloads without a component use the default
 * one.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.common.webview.JLWebView;

/**
 * Declares no bindable variables, so a subclass only has to hold views and manage its flags.
 */
public abstract class ToolFragmentStepRankBinding extends ViewDataBinding {
  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; the two views are
   * stored exactly as given.
   */
  protected ToolFragmentStepRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JLWebView jlWebView, ProgressBar pbLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jlWebView = jlWebView;
    this.pbLoad = pbLoad;
  }

  /**
   * For a view already inflated from this layout; the cast assumes that view really came from
   * tool_fragment_step_rank.
   */
  public static ToolFragmentStepRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentStepRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentStepRankBinding)bind(component, view, R.layout.tool_fragment_step_rank);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ToolFragmentStepRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentStepRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ToolFragmentStepRankBinding)inflateInternal(inflater, R.layout.tool_fragment_step_rank, null, false, component);
  }

  /**
   * With a parent and attachToRoot false, the root gets layout params from the parent but is not
   * added to it.
   */
  @NonNull
  public static ToolFragmentStepRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentStepRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolFragmentStepRankBinding)inflateInternal(inflater, R.layout.tool_fragment_step_rank, root, attachToRoot, component);
  }
}
