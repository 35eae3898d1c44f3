/*
 * Typed binding for the calendar-permission dialog layout. It holds the two buttons as fields and
 * keeps the dialog's click handler as a bindable variable. Its static inflate and bind methods all
 * use the dialog_auth_calendar_permission layout. The Impl subclass implements setListener and
 * wires the button clicks to the stored handler.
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
import com.garrilix.b_walk_jxjb.ui.dialog.AuthCalendarPermissionDialog;

public abstract class DialogAuthCalendarPermissionBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView cancelButton;
    @NonNull
    public final ShapeTextView confirmButton;

    /**
     * The subclass reads this field when a click happens, so a new handler takes effect on the
     * next click without rewiring the buttons. While it is null, clicks do nothing.
     */
    @Bindable
    protected AuthCalendarPermissionDialog.ClickHandler listener;

    protected DialogAuthCalendarPermissionBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, ShapeTextView cancelButton, ShapeTextView confirmButton,
                                                  AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setListener(@Nullable AuthCalendarPermissionDialog.ClickHandler listener);

    /**
     * Uses the app-wide default DataBindingComponent. When attachToRoot is true the inflated view
     * is added to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, so the caller must place the returned root
     * itself.
     */
    @NonNull
    public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogAuthCalendarPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_auth_calendar_permission,null, false, component);
    }
    /**
     * Binds a view already inflated from dialog_auth_calendar_permission, using the default
     * component.
     */
    public static DialogAuthCalendarPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogAuthCalendarPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_auth_calendar_permission, root, attachToRoot, component);
    }
    @Deprecated
    public static DialogAuthCalendarPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAuthCalendarPermissionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_auth_calendar_permission);
    }

  /**
   * Returns the handler last passed to setListener, or null before the first call.
   */
  @Nullable
  public AuthCalendarPermissionDialog.ClickHandler getListener() {
    return listener;
  }
}
