/*
 * Declares the music play layout's views and its click and viewModel variables. The Impl subclass
 * observes the view model's LiveData and sets texts, visibility and listeners. Only three views
 * are public fields here; the subclass keeps the other nine itself. inflate and bind use the
 * default DataBindingComponent, and the getters return what the subclass setters last stored.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.music.fragment.ToolMusicPlayFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel;

/** Binding for R.layout.tool_fragment_music_play: variables click and viewModel. */
public abstract class ToolFragmentMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView musicIv;

  /**
   * Binding of the included wheel picker layout, which the subclass builds from that layout's root
   * view.
   */
  @NonNull
  public final ToolLayoutWheelPickerBinding timerPicker;

  @Nullable
  protected ToolMusicPlayFragment.ClickProxy mClick;

  /**
   * When this changes, the subclass re-registers the five LiveData values it reads from it.
   */
  @Nullable
  protected ToolMusicPlayViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; it passes 5.
   */
  protected ToolFragmentMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, ImageView musicIv, ToolLayoutWheelPickerBinding timerPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.musicIv = musicIv;
    this.timerPicker = timerPicker;
  }

  public abstract void setClick(@Nullable ToolMusicPlayFragment.ClickProxy click);

  @Nullable
  public ToolMusicPlayFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable ToolMusicPlayViewModel viewModel);

  @Nullable
  public ToolMusicPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentMusicPlayBinding bind(@NonNull View view) {
    return (ToolFragmentMusicPlayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_music_play);
  }
}
