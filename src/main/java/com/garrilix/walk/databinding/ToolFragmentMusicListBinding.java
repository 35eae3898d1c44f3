/*
 * Exposes the views of the tool_fragment_music_list layout, including the binding of the included
 * title bar, and declares two variable setters that the concrete binding implements. Each inflate
 * and bind overload ends in a ViewDataBinding call with this layout id. setViewModel and
 * setClickProxy take a ToolMusicListViewModel and a ToolMusicListFragment.MusicPlayNavigator, and
 * the Impl's setVariable routes BR.viewModel and BR.clickProxy to them.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.music.fragment.ToolMusicListFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicListViewModel;
import com.garrilix.walk.widget.RecyclerViewPagerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentMusicListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * A nested binding for the included title_bar_transparent_black layout, not a View; its views
   * are reached through its own fields or its getRoot().
   */
  @NonNull
  public final TitleBarTransparentBlackBinding titleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerViewPagerView musicVp2;

  /**
   * The Impl passes _localFieldCount as 1, for the title bar. magicIndicatorLay is received here
   * but is not kept in a field.
   */
  protected ToolFragmentMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TitleBarTransparentBlackBinding titleBar,
      MagicIndicator magicIndicator, ShapeFrameLayout magicIndicatorLay,
      RecyclerViewPagerView musicVp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.musicVp2 = musicVp2;
  }

  public abstract void setViewModel(@Nullable ToolMusicListViewModel viewModel);

  public abstract void setClickProxy(
      @Nullable ToolMusicListFragment.MusicPlayNavigator clickProxy);

  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is chosen by layout id; root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ToolFragmentMusicListBinding>inflateInternal(inflater, R.layout.tool_fragment_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<ToolFragmentMusicListBinding>inflateInternal(inflater, R.layout.tool_fragment_music_list, null, false, component);
  }

  public static ToolFragmentMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, because the binding is looked up by this
    // layout's id.
    return (ToolFragmentMusicListBinding)bind(component, view, R.layout.tool_fragment_music_list);
  }
}
