/*
 * Declares the typed view holder for the amount picker dialog. It exposes the ruler widget, the
 * amount and index-name labels, and the cancel and confirm buttons, plus one bindable
 * ButtonHandler that the concrete subclass sets. Every inflate and bind form reaches
 * ViewDataBinding with the select-amount layout resource. The shorter forms pass the default
 * binding component.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.dialog.SelectAmountDialog;
import com.garrilix.b_walk_jxjb.widget.RulerView;

public abstract class DialogSelectAmountBinding extends ViewDataBinding {
  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final AppCompatTextView tvIndexName;

  /**
   * Handler that the subclass calls on button clicks; while it is null, clicks are ignored.
   */
  @Bindable
  protected SelectAmountDialog.ButtonHandler listener;

  /**
   * Stores all five views the subclass extracts from the layout, so callers can read the ruler and
   * labels directly.
   */
  protected DialogSelectAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RulerView rulerView, AppCompatTextView tvAmount, ShapeTextView btnCancel,
      ShapeTextView btnConfirm, AppCompatTextView tvIndexName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rulerView = rulerView;
    this.tvAmount = tvAmount;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvIndexName = tvIndexName;
  }

  /**
   * Implemented by the subclass, which also records the change and requests a rebind.
   */
  public abstract void setListener(@Nullable SelectAmountDialog.ButtonHandler listener);

  @NonNull
  public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the amount dialog layout; with attachToRoot false, the root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogSelectAmountBinding>inflateInternal(inflater, R.layout.dialog_select_amount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree detached; the caller attaches getRoot() itself.
    return ViewDataBinding.<DialogSelectAmountBinding>inflateInternal(inflater, R.layout.dialog_select_amount, null, false, component);
  }

  public static DialogSelectAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout.
    return (DialogSelectAmountBinding)bind(component, view, R.layout.dialog_select_amount);
  }

  @Nullable
  public SelectAmountDialog.ButtonHandler getListener() {
    // Returns the handler last given to setListener, or null if none was set.
    return listener;
  }
}
