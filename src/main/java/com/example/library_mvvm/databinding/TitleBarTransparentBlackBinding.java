/*
 * Binding for a layout whose root is itself the title bar. The constructor casts the root to
 * TitleBar and tags the root with this binding. Every binding hook is empty or returns false
 * because there is nothing to update.
 */
package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * Binding for title_bar_transparent_black: the title bar included at the top of a page. The layout has no variables.
 */
public class TitleBarTransparentBlackBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    public TitleBarTransparentBlackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout root must be a TitleBar; any other root view makes this cast throw
        // ClassCastException.
        this.titleBar = (TitleBar) root;
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since invalidateAll marks nothing dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
