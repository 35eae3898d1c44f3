/*
 * Declares the binding for the fragment_tool_user_new layout. It holds typed references to the
 * views the screen reads or updates, three bindable variables (image URL, view model and click
 * handler), and the static entry points that inflate or attach the layout. The constructor
 * receives a long list of views but keeps only those exposed as fields, under names that differ
 * from its parameters: wxLogin becomes actionText and tvWeightRecord becomes backIcon. The setters
 * are abstract; FragmentToolUserNewBindingImpl supplies them, stores the variables here and
 * schedules a rebind, and the getters read those stored values back.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment;
import com.garrilix.b_walk_jxjb.viewmodel.ToolUseModel;

public abstract class FragmentToolUserNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView bmiValue;

  @NonNull
  public final ShapeTextView contrastView;

  @NonNull
  public final TextView consumeValue;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final ShapeTextView topButton;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TextView weightValue;

  /**
   * These are the backing values for the bindable variables. Only the implementation's setters
   * assign them, so a getter called before its setter returns null.
   */
  @Bindable
  protected String imageUrl;

  @Bindable
  protected ToolUseModel viewModel;

  @Bindable
  protected ToolUserFragment.ClickHandler handler;

  /**
   * Parameters are matched to fields by position, not by name, so callers must pass the views in
   * this exact order; for example, tvMotionRecord becomes topButton and rvUser becomes userList.
   * _localFieldCount tells the base class how many observable sources the binding may register.
   */
  protected FragmentToolUserNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TextView idTv, ShapeableImageView avatarImage, View line1,
      View line2, RecyclerView rvUser, ShapeConstraintLayout sclThisWeek,
      ShapeConstraintLayout sclWeight, AppCompatImageView topBg, TextView tvBMI, TextView tvBMIValue,
      TextView tvConsume, TextView tvConsumeValue, ShapeTextView tvContrast, TextView tvDistance,
      TextView tvDistanceValue, ShapeTextView tvMotionRecord, TextView tvThisWeek, TextView tvTime,
      TextView tvTimeValue, TextView tvWeight, AppCompatImageView tvWeightRecord,
      TextView tvWeightValue, TextView userName, TextView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = wxLogin;
    this.backIcon = tvWeightRecord;
    this.avatarImage = avatarImage;
    this.bmiValue = tvBMIValue;
    this.contrastView = tvContrast;
    this.consumeValue = tvConsumeValue;
    this.distanceValue = tvDistanceValue;
    this.idText = idTv;
    this.timeValue = tvTimeValue;
    this.topButton = tvMotionRecord;
    this.userName = userName;
    this.userList = rvUser;
    this.weightValue = tvWeightValue;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setHandler(@Nullable ToolUserFragment.ClickHandler handler);

  public abstract void setViewModel(@Nullable ToolUseModel viewModel);

  /**
   * Resolves to the four-argument form with the default binding component. With attachToRoot true
   * the inflated layout is also added to root.
   */
  @NonNull
  public static FragmentToolUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolUserNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form ends up inflating with no parent and without attaching, so the caller
    // must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserNewBinding>inflateInternal(inflater, R.layout.fragment_tool_user_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserNewBinding>inflateInternal(inflater, R.layout.fragment_tool_user_new, null, false, component);
  }

  /**
   * Attaches to an already inflated view, which must be the root of a fragment_tool_user_new
   * layout because the result is cast to this binding type.
   */
  public static FragmentToolUserNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUserNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolUserNewBinding)bind(component, view, R.layout.fragment_tool_user_new);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @Nullable
  public ToolUseModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public ToolUserFragment.ClickHandler getHandler() {
    return handler;
  }
}
