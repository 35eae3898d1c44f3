/*
 * Declares the binding type for the activity_replace_fragment layout and exposes its FrameLayout
 * as content. The inflate overloads create the view and the binding together from the layout
 * resource, while the bind overloads wrap a view that is already inflated. In each pair, the
 * shorter overload passes DataBindingUtil's default component to the longer one.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

/**
 * Binding for activity_replace_fragment: the content container that hosts the replaced fragment.
 */
public abstract class ActivityReplaceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    protected ActivityReplaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here from the view the subclass passes in; being final, it cannot point
        // elsewhere afterwards.
        this.content = content;
    }

    @NonNull
    public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.activity_replace_fragment, root, attachToRoot, component);
    }

    public static ActivityReplaceFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReplaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the data-binding mapper with this layout id. For a root tagged
        // "layout/activity_replace_fragment_0", the mapper in this module builds
        // ActivityReplaceFragmentBindingImpl, and the result is cast to this type.
        return (ActivityReplaceFragmentBinding) bind(component, view, R.layout.activity_replace_fragment);
    }
}
