/*
 * Shows a centered, non-cancelable dialog with a RuleBean's title and HTML content, two close
 * controls and an againTv action. showDialog stores the RuleBean and calls show. onCreateView then
 * builds the view, and initViews fills it, or closes the dialog when no RuleBean is set. Clicks go
 * through onClick, which hands handleClick to the click aspect inside a TxFailClickInvoker.
 * Pressing againTv calls the FinishListener before dismissing, while the close controls only
 * dismiss.
 */
package com.garrilix.answer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.RuleBean;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectInstance;
import unnamed.FinishListener;
import unnamed.JoinPointFactory;

/**
 * <p>
 * Description: 规则说明弹窗<br>
 */

public class TxFailDialogFragment extends DialogFragment implements View.OnClickListener {

    // Join point metadata for the woven onClick advice
    private static JoinPoint.StaticPart onClickStaticPart;

    private Dialog dialog;
    private Activity activity;
    /**
     * True only after initViews has filled the view, and false again after dismissDialog or
     * onDismiss.
     */
    private boolean shown;
    private RuleBean ruleBean;
    private ImageView closeIcon;
    /**
     * Optional; when it is null, againTv just closes the dialog.
     */
    private FinishListener listener;

    static {
        // Must run before any onClick, because onClick builds its join point from
        // onClickStaticPart.
        initStaticParts();
    }

    public static TxFailDialogFragment newInstance() {
        TxFailDialogFragment fragment = new TxFailDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // The arguments bundle stays empty; the RuleBean and listener are kept only in fields.
        return fragment;
    }

    private static void initStaticParts() {
        JoinPointFactory factory = new JoinPointFactory("TxFailDialogFragment.java", TxFailDialogFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.answer.dialog.TxFailDialogFragment",
                        "android.view.View", "v", "", "void"), 133);
    }

    // Original click body, run by the click aspect through TxFailClickInvoker
    static final void handleClick(TxFailDialogFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        // closeIv and closeTv only dismiss. againTv notifies the listener and then dismisses. Any
        // other id does nothing.
        if (id != R.id.closeIv && id != R.id.closeTv) {
            if (id == R.id.againTv) {
                if (fragment.listener != null) fragment.listener.onFinished();
                fragment.dismissDialog();
            }
        } else {
            fragment.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // The click body does not run here. The fragment, view and join point go into a
        // TxFailClickInvoker, which is handed to the aspect's aroundClick.
        JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
        AspectInstance aspect = AspectInstance.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.aroundClick(new TxFailClickInvoker(args).linkClosureAndJoinPoint(69648));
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
        // Styling needs both the dialog and the activity; if either is null, the default window is
        // kept but the view is still inflated.
        if (dialog != null && activity != null) {

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Only the gravity and background change; the width stays at the window default.
            layoutParams.gravity = Gravity.CENTER;

            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View viewContent = inflater.inflate(R.layout.dialog_tx_fail, container, false);
        initViews(viewContent);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back runs dismissDialog even though setCancelable(false) is set. Returning false
                // leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
                    return false;
                }
                return false;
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
        shown = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction tran = manager.beginTransaction();
            // Removes any earlier add of this same fragment, and falls back to showByReflection if
            // removal or show throws.
            tran.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showByReflection(manager, tag);
        }
    }

    public void showByReflection(FragmentManager manager, String tag) {
        try {
            // Sets the private fields that show would set, so dismissal treats this as a normal
            // show. Failures are printed, and the add still runs.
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
        // Lets the add go through after the host's state is saved, unlike the plain commit in
        // show.
        ft.commitAllowingStateLoss();
    }

    public void dismissDialog() {
        try {
            // Public so that callers can close the dialog. Exceptions are printed and swallowed,
            // and shown is cleared either way.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        shown = false;
    }

    /**
     * ruleBean must be set before show. initViews needs it, so a null ruleBean dismisses the
     * dialog when the view is built.
     */
    public void showDialog(FragmentManager fm, String tag, RuleBean ruleBean) {
        this.ruleBean = ruleBean;
        show(fm, tag);
    }

    public boolean isShown() {
        return shown;
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    //界面初始化
    private void initViews(View view) {
        // ruleBean is not kept across recreation, so a recreated dialog without it closes itself.
        if (ruleBean == null) {
            dismissDialog();
            return;
        }
        // Set only after the RuleBean check, so a dialog that closes itself never reports as
        // shown.
        shown = true;

        closeIcon = view.findViewById(R.id.closeIv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView ruleContentTv = view.findViewById(R.id.ruleContentTv);
        TextView aginTx = view.findViewById(R.id.againTv);
        TextView closeTx = view.findViewById(R.id.closeTv);

        closeIcon.setOnClickListener(this);
        closeTx.setOnClickListener(this);
        aginTx.setOnClickListener(this);

        titleTv.setText(ruleBean.getTitle());
        // Appending an empty string turns the argument into a String, so null content is parsed as
        // the text null.
        ruleContentTv.setText(Html.fromHtml(ruleBean.getContent() + ""));

    }

}
