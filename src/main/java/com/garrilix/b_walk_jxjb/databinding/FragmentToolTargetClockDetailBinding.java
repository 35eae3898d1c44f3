/*
 * Declares the view fields and bindable variables for the fragment_tool_target_clock_detail
 * layout, plus the static factories that create a binding for it. inflate and bind delegate to
 * ViewDataBinding with the layout id and return an instance whose concrete subclass implements
 * setModel and setController. The getters return whatever those setters last stored, null before
 * that.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetClockDetailFragment;
import com.garrilix.b_walk_jxjb.viewmodel.ToolTargetClockDetailModel;

import me.simple.picker.widget.TextPickerView;

public abstract class FragmentToolTargetClockDetailBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so callers reach the views directly
   * without findViewById.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final TextPickerView pickerFirst;

  @NonNull
  public final TextPickerView pickerSecond;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final AppCompatTextView textUnit;

  @NonNull
  public final AppCompatTextView textHint;

  @NonNull
  public final AppCompatTextView textValue;

  @NonNull
  public final AppCompatTextView textNote;

  @NonNull
  public final View divider;

  /**
   * Bindable marks mModel and mController as variables the layout can reference; the abstract
   * setters store into them.
   */
  @Bindable
  protected ToolTargetClockDetailModel mModel;

  @Bindable
  protected ToolTargetClockDetailFragment.Controller mController;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and goes straight to
   * ViewDataBinding; each stored argument goes to the field of the same name.
   */
  protected FragmentToolTargetClockDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout groupDay,
      ConstraintLayout groupMonth, AppCompatEditText editText, FrameLayout frameLayout,
      AppCompatImageView imageView, RecyclerView recyclerView,
      ShapeConstraintLayout shapeLayout, ShapeConstraintLayout shapeLayout2,
      ShapeConstraintLayout shapeLayout3, ShapeTextView shapeTextView, TextPickerView pickerFirst,
      TextPickerView pickerSecond, AppCompatTextView textTitle, AppCompatTextView textLabel,
      AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
      AppCompatTextView textUnit, AppCompatTextView textHint, AppCompatTextView textValue,
      AppCompatTextView textNote, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.shapeLayout = shapeLayout;
    this.shapeTextView = shapeTextView;
    this.pickerFirst = pickerFirst;
    this.pickerSecond = pickerSecond;
    this.textTitle = textTitle;
    this.textLabel = textLabel;
    this.textUnit = textUnit;
    this.textHint = textHint;
    this.textValue = textValue;
    this.textNote = textNote;
    this.divider = divider;
  }

  public abstract void setModel(@Nullable ToolTargetClockDetailModel model);

  public abstract void setController(@Nullable ToolTargetClockDetailFragment.Controller controller);

  /**
   * Inflates without a parent, so the root's layout params have no container to resolve against,
   * and uses the default binding component.
   */
  @NonNull
  public static FragmentToolTargetClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit binding component instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static FragmentToolTargetClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentToolTargetClockDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_target_clock_detail, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentToolTargetClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolTargetClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentToolTargetClockDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_target_clock_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the layout id
   * passed to ViewDataBinding.bind selects the binding class.
   */
  public static FragmentToolTargetClockDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolTargetClockDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentToolTargetClockDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tool_target_clock_detail);
  }

  /**
   * Null until setModel stores a value.
   */
  @Nullable
  public ToolTargetClockDetailModel getModel() {
    return mModel;
  }

  /**
   * Null until setController stores a value.
   */
  @Nullable
  public ToolTargetClockDetailFragment.Controller getController() {
    return mController;
  }
}
