/*
 * Declares what tool_fragment_medal_list binds: eight views, among them the avatar frame and
 * image, the medal count text, a MagicIndicator tab strip and a ViewPager2, plus the nested
 * binding of the included title bar. It also declares one variable, a ToolMedalListViewModel. The
 * constructor stores each argument in its field. Subclasses supply setViewModel, and the getter
 * returns the last model stored.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.garrilix.b_walk_jxjb.viewmodel.ToolMedalListViewModel;
import com.hjq.shape.layout.ShapeFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for tool_fragment_medal_list: the avatar, the medal count and the earned / not
 * earned tabs. The parameter order follows the casts in the implementation constructor.
 */
public abstract class ToolFragmentMedalListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeFrameLayout flToolUserHead;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final ImageView imageView10;

  /**
   * A binding of the included layout, not a view, so the title bar's own views are reached through
   * this object.
   */
  @NonNull
  public final TitleBarTransparentBlackBinding titleBar;

  @NonNull
  public final ImageView ivToolUserHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView medalNumText;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final ViewPager2 vpMedal;

  @Bindable
  protected ToolMedalListViewModel mViewModel;

  /**
   * Arguments are matched by position. Swapping two of the same type, such as imageView10 and
   * ivToolUserHead or medalNumText and textView21, still compiles but puts the wrong view in a
   * field.
   */
  protected ToolFragmentMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeFrameLayout flToolUserHead, FrameLayout flTranslucent, ImageView imageView10,
      TitleBarTransparentBlackBinding titleBar, ImageView ivToolUserHead, MagicIndicator magicIndicator,
      TextView medalNumText, TextView textView21, ViewPager2 vpMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolUserHead = flToolUserHead;
    this.flTranslucent = flTranslucent;
    this.imageView10 = imageView10;
    this.titleBar = titleBar;
    this.ivToolUserHead = ivToolUserHead;
    this.magicIndicator = magicIndicator;
    this.medalNumText = medalNumText;
    this.textView21 = textView21;
    this.vpMedal = vpMedal;
  }

  public abstract void setViewModel(@Nullable ToolMedalListViewModel viewModel);

  @Nullable
  public ToolMedalListViewModel getViewModel() {
    return mViewModel;
  }
}
