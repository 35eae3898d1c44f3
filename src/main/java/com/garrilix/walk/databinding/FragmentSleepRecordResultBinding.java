/*
 * Exposes the fragment_sleep_record_result layout's views as final fields: a nested binding for
 * the included transparent title bar, two RecyclerViews, a description text, the empty-state image
 * and text, a FrameLayout container and a status bar view. Two variables, v and click, are kept in
 * protected fields that the subclass's setters write and the getters read back. Instances come
 * from inflating the layout or from binding an existing view, both with the default component.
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

/** Binding for R.layout.fragment_sleep_record_result. The result step: the four values, the recordings, the banner. */
public abstract class FragmentSleepRecordResultBinding extends ViewDataBinding {
  /**
   * A binding class from the com.example.library_mvvm databinding package; the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding includeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWeek;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultRv;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.ImageView emptyIv;

  @NonNull
  public final android.widget.TextView emptyTv;

  @NonNull
  public final android.widget.FrameLayout ttExpressContainer;

  @NonNull
  public final android.view.View statusBar;

  @Nullable
  protected com.garrilix.walk.sleep.viewmodel.RecordViewModel mV;

  @Nullable
  protected com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.BackNavigator mClick;

  protected FragmentSleepRecordResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding includeTitle, androidx.recyclerview.widget.RecyclerView rvWeek, androidx.recyclerview.widget.RecyclerView resultRv, android.widget.TextView tvDesc, android.widget.ImageView emptyIv, android.widget.TextView emptyTv, android.widget.FrameLayout ttExpressContainer, android.view.View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rvWeek = rvWeek;
    this.resultRv = resultRv;
    this.tvDesc = tvDesc;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.ttExpressContainer = ttExpressContainer;
    this.statusBar = statusBar;
  }

  public abstract void setV(@Nullable com.garrilix.walk.sleep.viewmodel.RecordViewModel v);

  /**
   * Returns whatever setV last stored, or null before any call.
   */
  @Nullable
  public com.garrilix.walk.sleep.viewmodel.RecordViewModel getV() {
    return mV;
  }

  public abstract void setClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.BackNavigator click);

  /**
   * Returns the last value passed to setClick, or null before any call.
   */
  @Nullable
  public com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.BackNavigator getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root before the binding is returned. In
    // that case the caller must not add the root to a parent again, because a view with a parent
    // cannot be added a second time.
    return ViewDataBinding.<FragmentSleepRecordResultBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSleepRecordResultBinding bind(@NonNull View view) {
    // The cast assumes the view's root was inflated from fragment_sleep_record_result.
    return (FragmentSleepRecordResultBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sleep_record_result);
  }
}
