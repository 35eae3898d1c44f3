/*
 * Binding for the sign-in confirmation layout. It declares no variables and exposes no child
 * views, so it carries only the root view. Its static inflate and bind methods all use
 * dialog_confirm_sign_in.
 */
package com.garrilix.b_walk_jxjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.b_walk_jxjb.R;

public abstract class DialogConfirmSignInBinding extends ViewDataBinding {

    /**
     * The local field count is passed straight through; the Impl passes 0 because nothing here is
     * observed.
     */
    protected DialogConfirmSignInBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with the default component, so the caller must attach the returned root.
     */
    @NonNull
    public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogConfirmSignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_sign_in, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_confirm_sign_in, using the default component.
     */
    public static DialogConfirmSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params for the inflated view.
     */
    @Deprecated
    @NonNull
    public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogConfirmSignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_sign_in, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogConfirmSignInBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogConfirmSignInBinding) ViewDataBinding.bind(component, view, R.layout.dialog_confirm_sign_in);
    }
}
