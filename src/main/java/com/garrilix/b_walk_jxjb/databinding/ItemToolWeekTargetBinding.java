/*
 * Declares what item_tool_week_target binds: the ShapeTextView targetText and one nullable Integer
 * variable, mWeekTarget. Subclasses supply setWeekTarget, and getWeekTarget only reads the field,
 * so it returns whatever the last setter call stored, or null before any call. bind attaches an
 * existing view of this layout through the default binding component and casts the result to this
 * type.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Base binding for item_tool_week_target: one "days a week" choice.
 */
public abstract class ItemToolWeekTargetBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView targetText;

  @Bindable
  protected Integer mWeekTarget;

  protected ItemToolWeekTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView targetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.targetText = targetText;
  }

  public abstract void setWeekTarget(@Nullable Integer weekTarget);

  @Nullable
  public Integer getWeekTarget() {
    return mWeekTarget;
  }

  /**
   * The cast holds only when the view is a root of item_tool_week_target; the layout id passed
   * here picks the binding class.
   */
  public static ItemToolWeekTargetBinding bind(@NonNull View view) {
    return (ItemToolWeekTargetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tool_week_target);
  }
}
