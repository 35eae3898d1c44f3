/*
 * Looks up the withdraw-extra dialog's views once in the constructor and exposes them as final
 * fields. The layout has no variables, so every binding hook is a no-op or returns false.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;

/**
 * Binding for the dialog_withdraw_extra layout (no variables). The close and action views are
 * reached under both names their callers use.
 */
public class DialogWithdrawExtraBinding extends ViewDataBinding {
  public final FrameLayout adContainer;
  public final ImageView btnClose;
  /**
   * Holds the same ImageView object as btnClose, not a second view.
   */
  public final ImageView closeButton;
  public final ImageView ivAction;
  public final ImageView actionButton;
  public final RecyclerView recycler;

  public DialogWithdrawExtraBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    adContainer = root.findViewById(R.id.ad_container);
    // The chained assignment gives both fields the one view found by R.id.btn_close; the same
    // holds for the iv_action pair below.
    btnClose = closeButton = root.findViewById(R.id.btn_close);
    ivAction = actionButton = root.findViewById(R.id.iv_action);
    recycler = root.findViewById(R.id.recycler);
    // Clears the root's plain tag before setRootTag stores this binding on it.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns false for every id, as there is nothing to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
