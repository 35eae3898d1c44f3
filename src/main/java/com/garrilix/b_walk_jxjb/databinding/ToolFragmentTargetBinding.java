/*
 * Base binding for the target screen: it exposes the two RecyclerViews, holds the view model and
 * click handler as bindable fields, and offers static bind and inflate methods. Those methods go
 * through ViewDataBinding with layout tool_fragment_target. Subclasses implement setViewModel and
 * setClickHandler, and the getters return whatever those setters stored in mViewModel and
 * mClickHandler.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment;
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetViewModel;

public abstract class ToolFragmentTargetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClockIn;

  @NonNull
  public final RecyclerView rvSport;

  /**
   * Read by the implementation each time a bound view is clicked; while it is null, those clicks
   * do nothing.
   */
  @Bindable
  protected ToolTargetFragment.ManageClickHandler mClickHandler;

  /**
   * Source of the clockState LiveData that the implementation observes to show or hide part of the
   * layout.
   */
  @Bindable
  protected ToolTargetViewModel mViewModel;

  /**
   * Seven views are passed in, but only the two RecyclerViews are kept as fields; the others
   * remain reachable only through the view tree.
   */
  protected ToolFragmentTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      AppCompatImageView appCompatImageView4, FrameLayout frameLayout,
      RecyclerView rvClockIn, RecyclerView rvSport, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClockIn = rvClockIn;
    this.rvSport = rvSport;
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static ToolFragmentTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentTargetBinding)bind(component, view, R.layout.tool_fragment_target);
  }

  /**
   * Inflates with no parent and without attaching it to one.
   */
  @NonNull
  public static ToolFragmentTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ToolFragmentTargetBinding)inflateInternal(inflater, R.layout.tool_fragment_target, null, false, component);
  }

  /**
   * The parent may be null; attachToRoot decides whether the new root is added to it.
   */
  @NonNull
  public static ToolFragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolFragmentTargetBinding)inflateInternal(inflater, R.layout.tool_fragment_target, root, attachToRoot, component);
  }

  public abstract void setClickHandler(@Nullable ToolTargetFragment.ManageClickHandler clickHandler);

  public abstract void setViewModel(@Nullable ToolTargetViewModel viewModel);

  /**
   * Returns the last value given to setClickHandler, or null if none was set.
   */
  @Nullable
  public ToolTargetFragment.ManageClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Returns the last value given to setViewModel, or null if none was set.
   */
  @Nullable
  public ToolTargetViewModel getViewModel() {
    return mViewModel;
  }
}
