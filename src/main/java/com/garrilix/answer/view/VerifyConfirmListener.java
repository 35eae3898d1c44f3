/*
 * Confirm button of the verify dialog shown for tiers flagged is_big: it dismisses the dialog,
 * then starts the captcha for the selected tier.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.common.dialog.CenterDialog;

class VerifyConfirmListener implements View.OnClickListener {

    final WalletWithdrawView walletView;
    final CenterDialog dialog;

    VerifyConfirmListener(WalletWithdrawView walletView, CenterDialog dialog) {
        this.walletView = walletView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        walletView.startCaptcha();
    }
}
