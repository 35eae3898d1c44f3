/*
 * Shows a top-anchored, non-cancelable red-pack dialog. Its open area reports to a
 * RandomRedPackCallback, and its close icon reports and then dismisses. Callers set the listener
 * and call showDialog, which stores the title and video flag that initViews reads when
 * onCreateView builds the layout. Clicks go through onClick, which hands handleClick to the click
 * aspect inside a RandomRedPackClickInvoker. When the close-delay setting is on, the close icon
 * stays hidden until a 3.5 second timer ends, and a banner ad is shown unless the user is a VIP.
 */
package com.garrilix.answer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.AdBannerPresenter;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.LogUtil;
import unnamed.JoinPointFactory;

/**
 * <p>
 * Description: 随机红包弹窗<br>
 */

public class RandomRedPackDialogFragment extends DialogFragment implements View.OnClickListener {

    // Join point metadata for the woven onClick advice
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Set from getDialog() in onCreateView and used there only to style the window.
     */
    private Dialog dialog;
    private Activity activity;
    /**
     * True from initViews until dismissDialog or onDismiss clears it; read through isShown.
     */
    private boolean shown;
    private RandomRedPackCallback callback;
    private View closeView;
    /**
     * titleText and showVideo are set by showDialog and read by initViews. They live only in
     * fields, not in the arguments bundle, so a recreated fragment falls back to null and true.
     */
    private String titleText;
    private String TAG = "RandomRedPackDialogFragment";
    /**
     * countDownTimer is non-null only while a close delay is pending, and counting stops
     * startCountDown from starting a second timer.
     */
    private CountDownTimer countDownTimer;
    private boolean counting;
    private boolean showVideo = true;

    static {
        // Must run before any onClick, because onClick builds its join point from
        // onClickStaticPart.
        initStaticParts();
    }

    public static RandomRedPackDialogFragment newInstance() {
        RandomRedPackDialogFragment fragment = new RandomRedPackDialogFragment();
        Bundle args = new Bundle();
        // The arguments are an empty Bundle; all settings arrive through showDialog and
        // setListener instead.
        fragment.setArguments(args);
        return fragment;
    }

    private void loadAd(View view) {
        // VIP users get no banner, and the container stays as inflated.
        if (AppConfig.instance.isVip())return;
        FrameLayout adContainer = view.findViewById(R.id.adContainerFly);
        AdBannerPresenter adBannerPresenter = AdBannerPresenter.getInstance(activity);
        adBannerPresenter.setAdParams(true, "答题闯关红包", "");
        adBannerPresenter.show(activity, adContainer);
    }

    private void startCountDown() {
        // Needs closeView, so it does nothing before initViews has found it, and a running
        // countdown is left alone.
        if (closeView != null && !counting) {
            // cancelCountDown resets counting to false, so it has to come before counting is set
            // to true or the guard would be lost.
            cancelCountDown();
            counting = true;
            closeView.setVisibility(View.INVISIBLE);
            // Runs 3500 ms in total with 1000 ms ticks that do nothing, so the close icon
            // reappears only in onFinish, about 3.5 seconds after the start.
            countDownTimer = new CountDownTimer(3500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    closeView.setVisibility(View.VISIBLE);
                    // Drops the finished timer and resets counting so a later startCountDown can
                    // run again.
                    cancelCountDown();
                }
            };
            countDownTimer.start();
        }
    }

    private void dismissDialog() {
        // Cancelling first stops a pending timer's onFinish from running after the dialog has
        // closed.
        cancelCountDown();

        try {
            // Exceptions from dismissal are printed and swallowed, and shown is cleared either
            // way.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        shown = false;
    }

    private void cancelCountDown(){
        LogUtil.d(TAG, "cancelTimerOut");
        counting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static void initStaticParts() {
        JoinPointFactory factory = new JoinPointFactory("RandomRedPackDialogFragment.java", RandomRedPackDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.RandomRedPackDialogFragment",
                        "android.view.View", "v", "", "void"), 201);
    }

    // Original click body, run by the click aspect through RandomRedPackClickInvoker
    static final void handleClick(RandomRedPackDialogFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        // The open action only notifies the callback; the dialog stays up here.
        if (id == R.id.openLay) {
            if (fragment.callback != null) fragment.callback.onOpen();
        } else if (id == R.id.closeIv) {
            // onClose runs before dismissDialog is called.
            if (fragment.callback != null) fragment.callback.onClose();
            fragment.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // The click body does not run here. The fragment, view and join point are packed into a
        // RandomRedPackClickInvoker, which is handed to the aspect's aroundClick.
        JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
        AspectInstance aspect = AspectInstance.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.aroundClick(new RandomRedPackClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        FragmentActivity activity = getActivity();
        this.activity = activity;
        // Window styling is skipped when there is no dialog or activity, but inflation still goes
        // ahead.
        if (dialog != null && activity != null) {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;

            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            // The width change comes after the first setAttributes, so the second call is what
            // applies MATCH_PARENT.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        View viewContent = inflater.inflate(R.layout.dialog_random_red_pack_answer, container, false);
        initViews(viewContent);
        loadAd(viewContent);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every Back key event, so with setCancelable(false) as well, Back never
                // closes this dialog.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return viewContent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Keeps shown accurate for every dismissal route, not only dismissDialog.
        shown = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction tran = manager.beginTransaction();
            // Removes any earlier add of this same fragment before showing it again. If removal or
            // show throws, showByReflection adds it with state loss allowed.
            tran.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showByReflection(manager, tag);
        }
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Stores the values before show, because initViews reads them only when the view is created
     * later.
     */
    public void showDialog(FragmentManager fm, String tag, String titleText, boolean showVideo) {
        this.titleText = titleText;
        this.showVideo = showVideo;
        show(fm, tag);
    }

    //界面初始化
    private void initViews(View view) {
        shown = true;

        closeView = view.findViewById(R.id.closeIv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        View openLay = view.findViewById(R.id.openLay);
        ImageView iconIv = view.findViewById(R.id.dialogVideoIv);
        TextView videoDesTv = view.findViewById(R.id.videoDesTv);

        closeView.setOnClickListener(this);
        openLay.setOnClickListener(this);

        // A null or empty title keeps the layout's default text.
        if (!TextUtils.isEmpty(titleText)){
            titleTv.setText(titleText);
        }
        // One flag hides both the video description and its icon.
        videoDesTv.setVisibility(showVideo ? View.VISIBLE : View.GONE);
        iconIv.setVisibility(showVideo ? View.VISIBLE : View.GONE);

        // With the close delay on, startCountDown hides closeView at first; otherwise closeView is
        // made visible at once.
        if (AppConfig.instance.isCloseDelayEnabled()) {
            startCountDown();
        } else {
            closeView.setVisibility(View.VISIBLE);
        }

        //动画
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
        openLay.setAnimation(loadAnimation);

        // Preloads the reward ad each time the view is built.
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preload();
    }


    public void showByReflection(FragmentManager manager, String tag) {
        try {
            // These two private DialogFragment fields are set the way show would set them, so
            // later dismiss handling treats this as a normal show. A missing or inaccessible field
            // is only printed, and the add still runs.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike the plain commit that show uses, this lets the add go through after the host has
        // saved its state.
        ft.commitAllowingStateLoss();
    }

    public void setListener(RandomRedPackCallback callback) {
        // Until this is set, callback is null and clicks skip the callback calls.
        this.callback = callback;
    }

    public interface RandomRedPackCallback {
        void onOpen();
        void onClose();
    }

}
