/*
 * Finds the cell's three views by id in the constructor and stores this binding on the root. Every
 * binding hook is a no-op or returns false.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for item_nine_lottery_grid, one cell of the nine-grid lottery: the cell (selected state),
 * its money tag and icon. It has no variables.
 */
public class ItemNineLotteryGridBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so setSelected and other View methods work on it without a cast.
     */
    @NonNull
    public final View lotteryItemLayout;
    @NonNull
    public final TextView moneyTag;
    @NonNull
    public final ImageView lotteryIcon;

    public ItemNineLotteryGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Searched under root, so these ids must belong to this layout.
        lotteryItemLayout = root.findViewById(R.id.lotteryItemLayout);
        moneyTag = root.findViewById(R.id.moneyTag);
        lotteryIcon = root.findViewById(R.id.lotteryIcon);
        // Lets DataBindingUtil.getBinding return this binding for the root later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id.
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
