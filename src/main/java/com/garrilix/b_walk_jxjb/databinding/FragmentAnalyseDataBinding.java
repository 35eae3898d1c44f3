/*
 * Declares the binding type for the fragment_analyse_data layout. It exposes no view fields and no
 * bindable variables of its own. Its static inflate and bind overloads all go to the data binding
 * library with R.layout.fragment_analyse_data. Overloads without a component use DataBindingUtil's
 * default, and the bind result is cast to this type.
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

public abstract class FragmentAnalyseDataBinding extends ViewDataBinding {
  /**
   * Only passes construction through to ViewDataBinding; the subclass supplies a local field count
   * of zero.
   */
  protected FragmentAnalyseDataBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAnalyseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnalyseDataBinding>inflateInternal(inflater, R.layout.fragment_analyse_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalyseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it
    // somewhere.
    return ViewDataBinding.<FragmentAnalyseDataBinding>inflateInternal(inflater, R.layout.fragment_analyse_data, null, false, component);
  }

  public static FragmentAnalyseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyseDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnalyseDataBinding)bind(component, view, R.layout.fragment_analyse_data);
  }
}
