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
 * Binding for view_home_top_bar, the challenge home's top bar: music switch, rules, wallet entry,
 * lives with the next-life countdown, withdraw limit and the cash icon the coin animation starts
 * from. It has no variables.
 */
public class ViewHomeTopBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSound;
    @NonNull
    public final TextView stvRule;
    @NonNull
    public final View ivSwitchBg;
    @NonNull
    public final View toTxIv;
    @NonNull
    public final TextView tvLives;
    @NonNull
    public final TextView tvWithdrawalLimit;
    @NonNull
    public final TextView tvNextLiveTime;
    @NonNull
    public final View cgContainer;
    @NonNull
    public final ImageView ivCash;
    @NonNull
    public final TextView tvCoinCount;

    public ViewHomeTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        ivSound = root.findViewById(R.id.iv_sound);
        stvRule = root.findViewById(R.id.stv_rule);
        ivSwitchBg = root.findViewById(R.id.iv_switch_bg);
        toTxIv = root.findViewById(R.id.to_tx_iv);
        tvLives = root.findViewById(R.id.tv_lives);
        tvWithdrawalLimit = root.findViewById(R.id.tv_withdrawal_limit);
        tvNextLiveTime = root.findViewById(R.id.tv_next_live_time);
        cgContainer = root.findViewById(R.id.cg_container);
        ivCash = root.findViewById(R.id.iv_cash);
        tvCoinCount = root.findViewById(R.id.tv_coin_count);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
