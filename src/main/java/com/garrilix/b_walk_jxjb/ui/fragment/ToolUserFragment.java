/*
 * Shows the tool's profile tab: the user's name, ID, avatar and weekly time, distance and calories
 * from the view model's page config, the body weight, BMI and weight change stored in SpUtils, and
 * a list of server-supplied rows that open other pages. Click handlers and popups ask the view
 * model for work, and the LiveData observers registered in createObserver draw the results or
 * request the config again. WeChat binding goes through WechatBindPresenter and an EventBus event
 * carrying the auth code. Alipay binding goes through the view model and AliAuthHelper. The
 * bind-state and auth-success observers each end in a fresh config request.
 */
package com.garrilix.b_walk_jxjb.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.b_walk_jxjb.R;
import com.garrilix.b_walk_jxjb.databinding.FragmentToolUserNewBinding;
import com.garrilix.b_walk_jxjb.helper.SpannableHelper;
import com.garrilix.b_walk_jxjb.ui.adapter.ToolUserAdapter;
import com.garrilix.b_walk_jxjb.ui.dialog.EditWeightDialog;
import com.garrilix.b_walk_jxjb.viewmodel.ToolUseModel;
import com.garrilix.common.bean.ToolMeFragmentResult;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.qcjb.AlipayAuthBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.event.AlipayAuthEvent;
import com.garrilix.common.event.CommonEventHub;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ali.AliAuthHelper;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.VersionUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindView;
import unnamed.SpUtils;
import unnamed.StatusBarHelper;
import unnamed.UserManager;
import unnamed.WechatBindPresenter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ToolUserFragment extends BaseDbFragment<ToolUseModel, FragmentToolUserNewBinding>  implements BindView {
    /**
     * Set into the binding in initView and also used by the list's click listener, so layout taps
     * and row taps go through the same activity checks.
     */
    private ClickHandler clickHandler;
    String logTag = "ToolUserFragment";
    private Activity activity;
    private WechatBindPresenter wechatLoginHelper = null;
    private ToolUserAdapter adapter;
    /**
     * Read from SpUtils by loadBodyData, where a missing value reads as 0 and a weight of 0 shows
     * the placeholder text.
     */
    private float currentWeight ;
    private float currentBmi ;
    /**
     * Signed change in weight: a negative value is shown in green with its own minus sign, a
     * positive one in red with an added plus, and zero hides the view.
     */
    private float contrastWeight;

    @Override
    public void createObserver() {
        super.createObserver();
        // Observers are tied to the view lifecycle owner, so they stop when the view is destroyed
        // and are not registered twice when it is recreated.
        mViewModel.getMeConfig().observe(getViewLifecycleOwner(), this::showUserInfo);
        mViewModel.getUpdateInfo().observe(getViewLifecycleOwner(), this::onVersionChecked);
        mViewModel.getAuthResult().observe(getViewLifecycleOwner(), this::onAlipayAuthInfo);
        // The auth-success and bind-state values carry nothing the page uses; each change only
        // triggers a fresh config request.
        mViewModel.getAuthSuccess().observe(getViewLifecycleOwner(), this::onRefreshSignal);
        mViewModel.getBindState().observe(getViewLifecycleOwner(), this::onUserRefresh);
    }

    @Override
    public void initData() {
        super.initData();
        // Body data comes only from local storage, so it is drawn once here and again after the
        // weight dialog reports a save.
        loadBodyData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setViewModel(mViewModel);
        clickHandler = new ClickHandler();
        getMDatabind().setHandler(clickHandler);
        activity = getActivity();
        initStatusBar();
        initAdapter();
        // EventBus throws if the same subscriber registers twice, so the check matters when the
        // view is recreated while this instance lives on; unregistering happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs the activity set above; onBindWXEvent drops events while this is still null.
        wechatLoginHelper = new WechatBindPresenter(activity, this);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_tool_user_new;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEvent(BindWXEvent event) {
        Log.e(logTag, "onBindWXEvent: event=" + event);
        // The event can arrive after the view is gone, so no work is done once the fragment is
        // invalid.
        if (isFragmentInvalid()) {
            return;
        }
        // Without a presenter, an event or an auth code there is nothing to exchange, so the event
        // is dropped.
        if (wechatLoginHelper == null || event == null || TextUtils.isEmpty(event.getCode())) {
            return;
        }
        // Only events tagged with the same position string that onWxLoginClick sends belong to
        // this screen.
        if (TextUtils.equals(event.getPosition(), CommonEventHub.WECHAT_POSITION + "")) {
            wechatLoginHelper.requestAccessToken(event.getCode());
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the name, stats and rows are reloaded after returning from any
        // page opened here.
        mViewModel.requestMePageConfigTool();
        StatusBarHelper.refresh(activity);
    }
    @Override
    public void showError(String errMsg) {
        ToastHelper.INSTANCE.showToast("微信登录失败", true, false);
        Log.e(logTag, "bindFail: errMsg="+errMsg);
    }

    public void showAlipayError(String content) {
        ToastHelper.INSTANCE.showToast("绑定支付宝失败", true, true);
    }

    @Override
    public void onBindSuccess(WechatBean wechatBean) {
        ToastHelper.INSTANCE.showToast("微信登录成功", true, false);
        Log.e(logTag, "bindSuccess: wechatBean="+wechatBean);
        // The nickname and avatar are shown at once; setting the bind state then triggers
        // onUserRefresh, whose config result replaces these values and updates the action text.
        getMDatabind().userName.setText(wechatBean.getNickname());
        getMDatabind().setImageUrl(wechatBean.getHeadimgurl());
        mViewModel.getBindState().setValue(true);

    }

    /**
     * Public so the data-binding layout can call its methods; the page-opening methods do nothing
     * when the fragment has no activity.
     */
    public class ClickHandler  {

        public void onWeightClick() {
            showEditWeightDialog();
        }

        public void onWxLoginClick() {
            // Tool state is true when the account is not bound to WeChat, since showUserInfo
            // stores !isBind_wx, so a tap starts WeChat auth; otherwise the view model's
            // verifyUser runs.
            if(mViewModel.getToolState().getValue()){
                Log.e(logTag, "----->wxLogin()");
                wechatLoginHelper.sendWxAuth(CommonEventHub.WECHAT_POSITION + "");
            }else {
                mViewModel.verifyUser();
            }

        }


        public void onAboutClick() {
            if (activity == null) {
                return;
            }
            ToolUserFragment.this.startFragment(new AboutUsFragment());
        }

        public void onCheckVersionClick() {
            if (activity == null) {
                return;
            }
            // The installed version code is sent as text; the reply comes back through the
            // update-info observer to onVersionChecked.
            mViewModel.requestNewVersion(VersionUtils.getVersionCode() + "");
        }

        public void onSettingClick() {
            if (activity == null) {
                return;
            }
            ToolUserFragment.this.startFragment(new ToolSettingFragment());
        }

        public void onMotionRecordClick() {
            if (activity == null) {
                return;
            }
            //跳转页面
            ToolUserFragment.this.startFragment(new MotionRecordFragment());
        }

        public void onPermissionClick() {
            if (activity == null) {
                return;
            }
        }
    }

    private void initAdapter() {
        adapter = new ToolUserAdapter();
        getMDatabind().userList.setLayoutManager(new XLinearLayoutManager(activity));
        getMDatabind().userList.setAdapter(adapter);
        // Rows are routed by their label text and by their id. "运动勋章" opens the medals, "排行榜"
        // the rank page with the row's url, "绑定支付宝" starts the Alipay binding; id 10 opens
        // settings, id 3 opens About, and any other row opens its url in a web page titled with
        // the row text.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is taken from the adapter field rather than the listener's parameter; a
                // null row is ignored.
                ToolMeFragmentResult.InfoItemBean infoItemBean = ToolUserFragment.this.adapter.getData().get(position);
                if (infoItemBean == null) return;
                // Uses the non-short-circuit |, so both label tests run; either label leads to the
                // version check.
                boolean isCheckVersion = TextUtils.equals("版本更新", infoItemBean.getText()) | (TextUtils.equals("检查版本", infoItemBean.getText()));
                if (isCheckVersion) {
                    clickHandler.onCheckVersionClick();
                } else if (TextUtils.equals("权限管理", infoItemBean.getText())) {
                    clickHandler.onPermissionClick();
                } else if (TextUtils.equals("运动勋章", infoItemBean.getText())) {
                    ToolUserFragment.this.startFragment(new ToolMedalListFragment());
                } else if (TextUtils.equals("排行榜", infoItemBean.getText())) {
                    openRankPage(infoItemBean.getUrl());
                } else if (TextUtils.equals("绑定支付宝", infoItemBean.getText())) {
                    mViewModel.requestAliAuth();
                } else if(infoItemBean.getId() == 10){
                    clickHandler.onSettingClick();
                }else if(infoItemBean.getId() == 3){
                    clickHandler.onAboutClick();
                }else {
                    openWebPage(infoItemBean.getUrl(),infoItemBean.getText());
                }
            }
        });
    }

    private void onUserRefresh(Boolean aBoolean) {
        // The Boolean is ignored; any bind-state change triggers a config reload.
        mViewModel.requestMePageConfigTool();
    }

    private void showEditWeightDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // Both numbers the dialog reports are ignored and the body data is reread from SpUtils, so
        // the screen shows whatever SpUtils holds when this callback runs; returning null
        // satisfies the Kotlin Unit return type.
        BasePopupView dialog = new EditWeightDialog(activity, 0, new Function2<Float, Float, Unit>() {
            @Override
            public Unit invoke(Float weight, Float height) {
                loadBodyData();
                return null;
            }
        });
        builder.asCustom(dialog);
        dialog.show();
    }

    /** The rank page is a web page; its address comes with the row and is handed over as WEB_URL. */
    private void openRankPage(String url) {
        ToolStepRankFragment rank = new ToolStepRankFragment();
        Bundle args = new Bundle();
        args.putString("WEB_URL", url);
        rank.setArguments(args);
        startFragment(rank);
    }

    @NonNull
    private void openWebPage(String url, String title) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        // The keys must match the ones WebViewActivity reads: the row's address, a fixed Task
        // value, and the row text as the title.
        bundle.putString("Task", "Login");
        bundle.putString("Title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void loadBodyData() {
        currentWeight = SpUtils.getFloat("KEY_CURREN_BODY_WEIGHT", 0f);
        SpUtils.getFloat("KEY_CURRENT_BODY_HEIGHT", 0f);
        currentBmi = SpUtils.getFloat("KEY_CURRENT_BODY_BMI", 0f);
        contrastWeight = SpUtils.getFloat("KEY_CONTRAST_BODY_WEIGHT", 0f);
        // With no stored weight, both values show the placeholder and the change line is hidden,
        // but the contrast check below still runs and can show it again if a change is stored.
        if (currentWeight == 0) {
            getMDatabind().weightValue.setText(getResources().getString(R.string.defaultValue));
            getMDatabind().bmiValue.setText(getResources().getString(R.string.defaultValue));
            getMDatabind().contrastView.setVisibility(View.GONE);
        } else {
            String weightStr = currentWeight + "kg";
            SpannableString spannableString = new SpannableString(weightStr);
            // The last two characters are always the unit; for 65.5 the text is "65.5kg" with
            // length 6, so indices 4 to 6 get the color and the 17 dp size.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#484444")), weightStr.length() - 2, weightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 修改单位颜色
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), weightStr.length() - 2, weightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 修改单位大小
            getMDatabind().weightValue.setText(spannableString);
            // BMI is shown with two decimals, so 22.0 becomes 22.00.
            getMDatabind().bmiValue.setText(String.format("%.2f", currentBmi));
        }
        if (contrastWeight == 0) {
            getMDatabind().contrastView.setVisibility(View.GONE);
        } else if (contrastWeight < 0) {
            getMDatabind().contrastView.setVisibility(View.VISIBLE);
            getMDatabind().contrastView.setTextColor(Color.parseColor("#67BA32"));
            getMDatabind().contrastView.setText(String.format("%.2f", contrastWeight) + "kg");
        } else if (contrastWeight > 0) {
            getMDatabind().contrastView.setTextColor(Color.parseColor("#FF6565"));
            getMDatabind().contrastView.setVisibility(View.VISIBLE);
            // A value of 2 becomes "+2.00kg" in red; the plus sign has to be added by hand.
            getMDatabind().contrastView.setText("+" + String.format("%.2f", contrastWeight) + "kg");
        }
    }

    /**
     * 检查版本后
     */
    private void onVersionChecked(UpdateInfoBean updateInfoBean) {
        // Results can arrive after the view is gone, so no UI work is done once the fragment is
        // invalid.
        if (isFragmentInvalid()) {
            return;
        }
        // A null result is treated as no update being available.
        if (updateInfoBean == null) {
            ToastUtils.showToast("当前已是最新版本");
            return;
        }
        // A toast appears only when the server version equals the installed code; any other
        // version gets no handling here.
        if (updateInfoBean.getVersion() == VersionUtils.getVersionCode()) {
            ToastUtils.showToast("当前已是最新版本");
        }
    }

    private void onAlipayAuthInfo(AlipayAuthBean.Result result) {
        if (isFragmentInvalid() || result == null) {
            return;
        }
        // Passes the auth string from the server result to AliAuthHelper, with the two method
        // references as its success and failure callbacks.
        AliAuthHelper.INSTANCE.authorize(activity, result.getAuth_str(), this::onAlipayAuthSuccess, this::onAlipayAuthFailed);
    }
    private Unit onAlipayAuthFailed() {
        showAlipayError("授权失败！");
        return null;
    }
    private Unit onAlipayAuthSuccess(AlipayAuthEvent alipayAuthEvent) {
        // The event's fields are passed on in a different order: auth code, user id, open id.
        submitAlipayAuth(alipayAuthEvent.getAuthCode(), alipayAuthEvent.getUserId(), alipayAuthEvent.getOpenId());
        return null;
    }
    private void onRefreshSignal(Boolean ss){
        mViewModel.requestMePageConfigTool();
    }

    private void submitAlipayAuth(String authCode, String userId, String openId) {
        if (mViewModel != null) {
            // The view model takes the same values as user id, open id, then auth code.
            mViewModel.bindAlipayAccount(userId, openId, authCode);
        }
    }
    protected void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.statusBarDarkFont(true, 0.5f);
        immersionBar.init();
    }
    private void showUserInfo(ToolMeFragmentResult result) {
        if (isFragmentInvalid() || result == null) {
            return;
        }
        getMDatabind().userName.setText(result.getUser_name());
        // The ID comes from UserManager, not from the config result.
        getMDatabind().idText.setText("ID：" + UserManager.getInstance().getUserId());

        SpannableStringBuilder allTime =
                new SpannableStringBuilder(result.getWee_data().getAll_time());
        // Each unit word found in the total-time text is set to size 14, and the numbers keep the
        // view's own size.
        SpannableHelper.INSTANCE.applyAbsoluteSize("小时", allTime, 14);
        SpannableHelper.INSTANCE.applyAbsoluteSize("分", allTime, 14);
        SpannableHelper.INSTANCE.applyAbsoluteSize("秒", allTime, 14);
        getMDatabind().timeValue.setText(allTime);
        getMDatabind().distanceValue.setText(result.getWee_data().getLen());
        getMDatabind().consumeValue.setText(result.getWee_data().getX_ka());
        getMDatabind().setImageUrl(result.getUser_img());
        // Stores xy_url under this key; ZXFragment loads its web page from the same key, so the
        // two must stay in step.
        SpUtils.putString("注销", result.getXy_url());
        // The same value picks the action text below and the branch taken in onWxLoginClick.
        mViewModel.getToolState().setValue(!result.isBind_wx());
        if(mViewModel.getToolState().getValue()){
            getMDatabind().actionText.setText("微信登陆");
        }else {
            getMDatabind().actionText.setText("退出登录");
        }
        // The row list is replaced in full on every config result, and the routing in initAdapter
        // reads these rows.
        adapter.setList(result.getAboutList());
    }
}
