/*
 * Holds the rolling line's TextView and its text. setData writes the text straight to the view, so
 * no binding pass is involved and the hooks stay empty.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for item_rolling_info: one broadcast line of the challenge home's rolling info; variable
 * data is the line's text.
 */
public class ItemRollingInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvInfo;
    /**
     * Last value passed to setData; getData returns it.
     */
    @Nullable
    protected String mData;

    public ItemRollingInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvInfo = root.findViewById(R.id.tv_info);
        setRootTag(root);
    }

    @NonNull
    public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; DataBindingUtil returns the binding for
        // this layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_rolling_info, null, false);
    }

    public void setData(@Nullable String data) {
        mData = data;
        // Applied at once; a TextView shows empty text for null.
        tvInfo.setText(data);
    }

    @Nullable
    public String getData() {
        return mData;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, so the text must be set through setData, not setVariable.
     */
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
