/*
 * Data-binding class for the fragment_tool_sport layout, exposing no view fields and no variables
 * of its own. It supplies only the static inflate and bind factories. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal and each bind overload into the base bind, always
 * with R.layout.fragment_tool_sport, using DataBindingUtil's default component when the caller
 * gives none.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;

public abstract class FragmentToolSportBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding unchanged; the subclass passes 0 local fields.
   */
  protected FragmentToolSportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentToolSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a component end in inflateInternal keyed on fragment_tool_sport.
    return ViewDataBinding.<FragmentToolSportBinding>inflateInternal(inflater, R.layout.fragment_tool_sport, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolSportBinding>inflateInternal(inflater, R.layout.fragment_tool_sport, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of fragment_tool_sport.
   */
  public static FragmentToolSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolSportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolSportBinding)bind(component, view, R.layout.fragment_tool_sport);
  }
}
