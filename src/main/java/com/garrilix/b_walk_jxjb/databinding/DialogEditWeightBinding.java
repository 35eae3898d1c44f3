/*
 * Declares the typed view holder for the weight and height edit dialog layout. It keeps final
 * references to the two input fields, the close icon and the confirm button, plus two bindable
 * variables, a type number and a click handler, that the concrete subclass sets. Every static
 * inflate and bind form reaches ViewDataBinding with the same dialog layout resource, so callers
 * get a binding filled from that layout. The shorter forms pass the default binding component on
 * to the deprecated ones that take it explicitly.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.ui.dialog.EditWeightDialog;

public abstract class DialogEditWeightBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etHeight;

  @NonNull
  public final ShapeEditText etWeight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView btnConfirm;

  /**
   * Nullable number stored by the subclass's setType and returned unchanged by getType.
   */
  @Bindable
  protected Integer type;

  /**
   * The subclass reads this when the close icon or confirm button is clicked; while it is null,
   * those clicks do nothing.
   */
  @Bindable
  protected EditWeightDialog.ClickHandler listener;

  /**
   * Receives every view found in the layout, but keeps fields only for the four that callers use.
   */
  protected DialogEditWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clHeightWeigh, ShapeEditText etHeight, ShapeEditText etWeight,
      AppCompatImageView ivClose, ShapeTextView btnConfirm, AppCompatTextView tvHeightTitle,
      AppCompatTextView tvHeightUnit, TextView tvInput, AppCompatTextView tvWeighTitle,
      AppCompatTextView tvWeighUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.ivClose = ivClose;
    this.btnConfirm = btnConfirm;
  }

  @Nullable
  public Integer getType() {
    return type;
  }

  /**
   * Implemented by the subclass, which writes the protected field that getType returns.
   */
  public abstract void setType(@Nullable Integer type);

  /**
   * Implemented by the subclass, which stores the handler, records the change and requests a
   * rebind.
   */
  public abstract void setListener(@Nullable EditWeightDialog.ClickHandler listener);

  @NonNull
  public static DialogEditWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this form and the deprecated four-argument form inflate the
    // layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout and returns its binding; with attachToRoot false,
    // the root only supplies layout parameters.
    return ViewDataBinding.<DialogEditWeightBinding>inflateInternal(inflater, R.layout.dialog_edit_weight, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEditWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view tree detached, with no parent, so the caller adds getRoot() wherever the
    // dialog needs it.
    return ViewDataBinding.<DialogEditWeightBinding>inflateInternal(inflater, R.layout.dialog_edit_weight, null, false, component);
  }

  public static DialogEditWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from this same layout
    // resource.
    return (DialogEditWeightBinding)bind(component, view, R.layout.dialog_edit_weight);
  }

  @Nullable
  public EditWeightDialog.ClickHandler getListener() {
    return listener;
  }
}
