/*
 * Runs the action of the main button in WalletWithdrawView's status dialog, chosen by the status
 * number the dialog was built for, and dismisses the dialog in every case afterwards.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.common.app.AppRouter;
import com.garrilix.common.dialog.CenterDialog;

class StatusDialogButtonListener implements View.OnClickListener {

    final WalletWithdrawView walletView;
    final int action;
    final CenterDialog dialog;

    StatusDialogButtonListener(WalletWithdrawView walletView, int action, CenterDialog dialog) {
        this.walletView = walletView;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only 0 (start WeChat binding), 4 (exit the app) and 8 (back out of the screen) do
        // anything; every other status just dismisses.
        if (this.action == 0) {
            //绑定微信
            if (walletView.presenter != null) {
                walletView.presenter.bindWechat();
            }
        } else if (this.action == 4) {
            AppRouter.getInstance().exitApp();
        } else if (this.action == 8) {
            if (walletView.activity != null) {
                walletView.activity.onBackPressed();
            }
        }
        this.dialog.dismiss();
    }
}
