/*
 * Abstract data-binding base for one clock-target row. It holds the row's three id-bearing views
 * and the bound TargetClockEntity, while the generated subclass sets the variable and writes the
 * text views. bind attaches to an already inflated view through DataBindingUtil, using the default
 * component and this row layout.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.widget.LinearStatusView;
import com.garrilix.mvvm.room.entity.TargetClockEntity;

/**
 * Base binding for item_tool_target_manage: one clock target row with its weekly progress and the
 * edit / delete buttons.
 */
public abstract class ItemToolTargetManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearStatusView statusView;

  /**
   * Written by the subclass's setToolTarget and read back through getToolTarget.
   */
  @Bindable
  protected TargetClockEntity mToolTarget;

  protected ItemToolTargetManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivEdit, LinearStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.statusView = statusView;
  }

  public abstract void setToolTarget(@Nullable TargetClockEntity toolTarget);

  @Nullable
  public TargetClockEntity getToolTarget() {
    return mToolTarget;
  }

  public static ItemToolTargetManageBinding bind(@NonNull View view) {
    // Passes this layout id so that the binding created matches the row layout.
    return (ItemToolTargetManageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tool_target_manage);
  }
}
