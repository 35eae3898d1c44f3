/*
 * Closes a status dialog from its close icon and takes no further action, unlike the main button's
 * listener.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.common.dialog.CenterDialog;

class StatusDialogCloseListener implements View.OnClickListener {

    final CenterDialog dialog;

    StatusDialogCloseListener(WalletWithdrawView walletView, CenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
