/*
 * Runs the wallet screen. UserWalletPresenter builds the content view that is added to the root,
 * and calls back through UserWalletView to show the withdraw-failure dialog, rules HTML or an
 * interstitial ad. EventBus events for WeChat binding and user verification are forwarded to the
 * presenter only when their position equals WX_BIND. Lifecycle callbacks restore, resume and
 * release the presenter.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.TxFailDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.utils.AppStateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FinishListener;
import unnamed.UserWalletPresenter;
import unnamed.UserWalletView;

public class UserWalletFragment extends BaseFragment implements UserWalletView {

    private FragmentActivity activity;
    private UserWalletPresenter presenter;
    private TxFailDialogFragment txFailDialog;
    private String tag = "UserWalletFragment";

    /**
     * Forwards the code only when it is non-empty and the event's position string equals WX_BIND
     * converted to text by string concatenation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isDestroyedState()) {
            return;
        }
        if (event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), "" + CommonEventHub.WX_BIND)) {
            presenter.bindWxCode(event.getCode());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both subscribers receive events for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        getArguments();

        // 使用Presenter创建View
        presenter = new UserWalletPresenter(activity, this);
        // Saved state is restored before createView, so the view is built from restored state.
        presenter.restoreState(savedInstanceState);

        View view = presenter.createView();
        if (view != null) {
            rootView.addView(view);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before unregistering, and any event handled in between is
        // stopped by the isDestroyedState checks.
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isDestroyedState()) {
            return;
        }
        // Only the WX_BIND position triggers a verification request; other events are ignored.
        if (event != null && TextUtils.equals(event.getPosition(), "" + CommonEventHub.WX_BIND)) {
            if (presenter != null) {
                presenter.requestVerify(null, 211);
            }
        }
    }

    @Override
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void showTxFailDialog(RuleBean data) {
        // Gated by the same app-state check as other dialogs. The failure dialog is created once
        // and reused.
        if (!AppStateUtils.canShowDialog()) {
            return;
        }
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }

        if (!txFailDialog.isShown()) {
            txFailDialog.showDialog(getChildFragmentManager(), tag, data);
        }

        // The listener is replaced on every call, and finishing the dialog retries the withdrawal
        // through the presenter.
        txFailDialog.setListener(new FinishListener() {
            @Override
            public void onFinished() {
                if (presenter != null) {
                    presenter.retryWithdraw();
                }
            }
        });
    }

    @Override
    public void showRulesDialog(String data) {
        if (!AppStateUtils.canShowDialog()) {
            return;
        }
        // Creates a fresh rules dialog on every call, with no check for one already showing.
        RulesH5DialogFragment.newInstance().showWithContent(getChildFragmentManager(), data, tag);
    }

    @Override
    public void showInterAd() {
        if (isDestroyedState()) {
            return;
        }
        // Shows the shared interstitial with 1003 and no callback, skipped once the fragment is
        // destroyed.
        InterFullSinglePresenter.Companion.getInstance(activity).showAd(1003, null);
    }
}
