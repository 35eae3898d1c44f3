/*
 * Holds the single FrameLayout of the fragment_sleep_record layout, fragmentContainer. The binding
 * is created either by inflating that layout or by binding a view already inflated from it, and
 * both paths use the default binding component.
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

/** Binding for R.layout.fragment_sleep_record. The container of the sleep record steps. */
public abstract class FragmentSleepRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  protected FragmentSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentSleepRecordBinding>inflateInternal(inflater, R.layout.fragment_sleep_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSleepRecordBinding bind(@NonNull View view) {
    // Cast to this type; the view's root must come from fragment_sleep_record.
    return (FragmentSleepRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sleep_record);
  }
}
