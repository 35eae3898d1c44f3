/*
 * Holds typed references to the views of the new_home_main_step_top_layout layout and offers
 * static inflate and bind entry points that return a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. NewHomeMainStepTopLayoutBindingImpl locates the views in
 * the inflated tree and passes them into the protected constructor. The constructor copies them
 * into public final fields, so each field keeps the same view for the life of the binding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldFlipTextView;

/**
 * Callers get instances only through inflate or bind, because the constructor is protected and the
 * subclass NewHomeMainStepTopLayoutBindingImpl fills the fields and implements the rebind hooks.
 */
public abstract class NewHomeMainStepTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chargeImg;

  @NonNull
  public final ImageView chbImg;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout guideLeftBottomLay;

  @NonNull
  public final FrameLayout guideLeftTopLay;

  @NonNull
  public final FrameLayout guideRightBottomLay;

  @NonNull
  public final FrameLayout guideRightTopLay;

  /**
   * Refers to the view whose id is helpTv, which the Impl maps to slot 23 and passes as this
   * argument; the name does not match that id.
   */
  @NonNull
  public final LinearLayout helpLay;

  /**
   * The layout's root view, taken from slot 0 of the bindings array in the Impl, which clears the
   * tag that was used to locate it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeLinearLayout moneyWithdrawLay;

  @NonNull
  public final ImageView qdImg;

  @NonNull
  public final LottieAnimationView rewardStepBtn;

  @NonNull
  public final ImageView rewardStepBtnDisable;

  @NonNull
  public final ShapeConstraintLayout sclBgMusic;

  @NonNull
  public final ShapeImageView sivBgMusic;

  @NonNull
  public final View stepClickView;

  @NonNull
  public final TextView stepCountTv;

  @NonNull
  public final TuiAAdView taAd;

  @NonNull
  public final RelativeLayout taskLayLeftBottom;

  @NonNull
  public final RelativeLayout taskLayLeftTop;

  @NonNull
  public final ConstraintLayout taskLayRightBottom;

  @NonNull
  public final ConstraintLayout taskLayRightTop;

  @NonNull
  public final ShapeTextView taskNameLeftBottom;

  @NonNull
  public final ShapeTextView taskNameLeftTop;

  @NonNull
  public final ShapeTextView taskNameRightBottom;

  @NonNull
  public final ShapeTextView taskNameRightTop;

  @NonNull
  public final TextView uidTv;

  @NonNull
  public final GoldFlipTextView userGoldTv;

  @NonNull
  public final GoldFlipTextView userMoneyTv;

  /**
   * Bound to the view with id vf_app_flow, slot 25 in the Impl, so the field name does not match
   * the layout id.
   */
  @NonNull
  public final ViewFlipper appFlipper;

  @NonNull
  public final ShapeLinearLayout withdrawLay;

  @NonNull
  public final ShapeTextView withdrawMoneyTv;

  @NonNull
  public final ShapeTextView withdrawTv;

  /**
   * Takes every view the Impl found, in a fixed order that the Impl's argument list must match
   * position by position. Parameters without a field of the same name, such as the guidelines, the
   * position markers, the task gold texts and tags, stepLay and topBarLay, are not stored in this
   * object.
   */
  protected NewHomeMainStepTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnBaseLine, ImageView chargeImg, ImageView chbImg,
      ConstraintLayout clMain, View guide4Position, FrameLayout guideLeftBottomLay,
      View guideLeftBottomPosition, FrameLayout guideLeftTopLay, View guideLeftTopPosition,
      FrameLayout guideRightBottomLay, View guideRightBottomPosition, FrameLayout guideRightTopLay,
      View guideRightTopPosition, LinearLayout helpLay, Guideline leftGuideLine,
      ConstraintLayout rootLayout, ImageView moneyWithdrawIcon, ShapeLinearLayout moneyWithdrawLay,
      ImageView qdImg, LottieAnimationView rewardStepBtn, ImageView rewardStepBtnDisable,
      Guideline rightGuideLine, ShapeConstraintLayout sclBgMusic, ShapeImageView sivBgMusic,
      View stepClickView, TextView stepCountTv, ConstraintLayout stepLay, TuiAAdView taAd,
      TextView taskGoldLeftBottom, TextView taskGoldLeftBottomDesc,
      ImageView taskGoldLeftBottomTag, TextView taskGoldLeftTop, TextView taskGoldLeftTopDesc,
      ImageView taskGoldLeftTopTag, TextView taskGoldRightBottom, TextView taskGoldRightBottomDesc,
      ImageView taskGoldRightBottomTag, TextView taskGoldRightTop, TextView taskGoldRightTopDesc,
      ImageView taskGoldRightTopTag, RelativeLayout taskLayLeftBottom,
      RelativeLayout taskLayLeftTop, ConstraintLayout taskLayRightBottom,
      ConstraintLayout taskLayRightTop, ShapeTextView taskNameLeftBottom,
      ShapeTextView taskNameLeftTop, ShapeTextView taskNameRightBottom,
      ShapeTextView taskNameRightTop, StatusBarHeightView topBarLay, TextView uidTv,
      GoldFlipTextView userGoldTv, GoldFlipTextView userMoneyTv, View vLineOne,
      ViewFlipper appFlipper, ShapeLinearLayout withdrawLay, ShapeTextView withdrawMoneyTv,
      ShapeTextView withdrawTv) {
    // _localFieldCount sizes the table of observed fields; the Impl passes 0 because this layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeImg = chargeImg;
    this.chbImg = chbImg;
    this.clMain = clMain;
    this.guideLeftBottomLay = guideLeftBottomLay;
    this.guideLeftTopLay = guideLeftTopLay;
    this.guideRightBottomLay = guideRightBottomLay;
    this.guideRightTopLay = guideRightTopLay;
    this.helpLay = helpLay;
    this.rootLayout = rootLayout;
    this.moneyWithdrawLay = moneyWithdrawLay;
    this.qdImg = qdImg;
    this.rewardStepBtn = rewardStepBtn;
    this.rewardStepBtnDisable = rewardStepBtnDisable;
    this.sclBgMusic = sclBgMusic;
    this.sivBgMusic = sivBgMusic;
    this.stepClickView = stepClickView;
    this.stepCountTv = stepCountTv;
    this.taAd = taAd;
    this.taskLayLeftBottom = taskLayLeftBottom;
    this.taskLayLeftTop = taskLayLeftTop;
    this.taskLayRightBottom = taskLayRightBottom;
    this.taskLayRightTop = taskLayRightTop;
    this.taskNameLeftBottom = taskNameLeftBottom;
    this.taskNameLeftTop = taskNameLeftTop;
    this.taskNameRightBottom = taskNameRightBottom;
    this.taskNameRightTop = taskNameRightTop;
    this.uidTv = uidTv;
    this.userGoldTv = userGoldTv;
    this.userMoneyTv = userMoneyTv;
    this.appFlipper = appFlipper;
    this.withdrawLay = withdrawLay;
    this.withdrawMoneyTv = withdrawMoneyTv;
    this.withdrawTv = withdrawTv;
  }

  /**
   * Uses the default binding component from DataBindingUtil. root supplies layout params, and with
   * attachToRoot true the inflated tree is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates, and the result is returned as
    // this type, so the id here must stay the one for this class.
    return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the caller must add the returned root view to a parent.
    return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the view must carry this layout's binding tags,
   * because the binding is looked up by the layout id.
   */
  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (NewHomeMainStepTopLayoutBinding)bind(component, view, R.layout.new_home_main_step_top_layout);
  }
}
