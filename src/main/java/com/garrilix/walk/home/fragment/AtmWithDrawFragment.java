/*
 * The view is a single TextView created in onCreateView, alongside a WithdrawPresenter given the
 * activity and this fragment, and loadUserInfo is requested right away. Each public method writes
 * a short status line; showError also toasts its text, and showToast only toasts. loading is a
 * flag that showLoading sets and isLoading reads, and showError, onWithdrawResult and
 * onRandomSuccess clear it.
 */
package com.garrilix.walk.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

/**
 * ATM 提现页：由 WithdrawPresenter 驱动，页面上一行文字显示最近的状态。
 */
public class AtmWithDrawFragment extends Fragment {

    public WithdrawPresenter presenter;
    private TextView statusTv;
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        statusTv = new TextView(inflater.getContext());
        presenter = new WithdrawPresenter(requireActivity(), this);
        // Requested after statusTv exists, so a result that arrives before the view is returned
        // still has a place to show.
        presenter.loadUserInfo();
        return statusTv;
    }

    private void status(String text) {
        // Calls made before onCreateView has built the text view are dropped.
        if (statusTv != null) {
            statusTv.setText(text);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void showLoading(boolean show) {
        loading = show;
    }

    public void showError(int code, String errorInfo) {
        showLoading(false);
        status(errorInfo);
        ToastUtils.showShort(errorInfo);
    }

    public void showMessage(String msg, int code) {
        // The code argument is not shown; only the text reaches the status line.
        status(msg);
    }

    public void showToast(String msg, int code) {
        ToastUtils.showShort(msg);
    }

    public void showUserInfo(UserInfo info) {
        status("用户信息已更新");
    }

    public void onWithdrawResult(int code, WithdrawResult result) {
        showLoading(false);
        status("提现成功");
    }

    public void onSignSuccess() {
        status("签到成功");
    }

    public void onRandomSuccess() {
        showLoading(false);
        status("随机提现额度已更新");
    }

    public void onUnlockSuccess() {
        status("提现已解锁");
    }

    public void onVerifySuccess() {
        status("验证成功");
    }

    public void onOneKeyVerified() {
        status("手机号验证成功");
    }

    public void showVerifyError(YiDunVerifyErrorBean bean) {
        // A bean marked verify-out shows its own text; a null bean or any other case shows the
        // fixed retry message.
        if (bean != null && bean.isCaptchaVerifyOut()) {
            status(bean.getCaptchaVerifyOutText());
        } else {
            status("验证失败，请重新验证!");
        }
    }

    public void showSignupActivity(SignupActivityBean.Result data) {
        status("活动报名成功");
    }
}
