/*
 * Asks the user to confirm leaving the app in a centred, dimmed dialog and reports the choice to
 * an ExitAppListener. onCreateView sets up the dialog window, inflates the layout, wires both
 * buttons and sends the back key to dismissSafely. Either button calls its matching listener
 * method when a listener is set, then dismisses. show first commits a removal of this instance; if
 * that or the normal show throws, showFallback adds the fragment with a state-loss commit.
 */
package com.garrilix.b_walk_jxjb.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.b_walk_jxjb.R;

import java.lang.reflect.Field;

import unnamed.ExitAppListener;

public class ExitAppDialogFragment extends DialogFragment implements View.OnClickListener {
    TextView okButton;

    TextView cancelButton;

    private Activity activity;

    private Dialog dialog;

    /**
     * Called from onClick; while it is null the buttons only dismiss.
     */
    private ExitAppListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void removeTitleDivider() {
        if (dialog == null) return;
        try {
            // The platform title divider is looked up by name; if the id or the view is not found,
            // the exception from setting its colour is caught and printed, and the dialog is left
            // as it is.
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // Window setup runs only when both dialog and activity exist; the transparent window
        // background leaves only the inflated layout visible, and 0.4 dims what lies behind.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setDimAmount(0.4f);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_exit_app, container, false);
        initViews(view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key stops the dialog's own cancel handling, so dismissal goes
                // through dismissSafely; other keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissSafely();
                    return true;
                } else {
                    return false;
                }
            }
        });
        return view;
    }

    private void initViews(View view) {
        removeTitleDivider();
        okButton = view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.cencal_btn);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two checks are separate, and dismissSafely below runs for any click, so each button
        // dismisses after its listener call.
        if (id == R.id.ok_btn) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        if (id == R.id.cencal_btn) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        dismissSafely();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
    // 先干掉自己
    try {
        // A removal of this same instance is committed before show adds it; an exception from
        // either step switches to showFallback.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    } catch (Exception e) {
        showFallback(manager, tag);
    }
    }

    public void dismissSafely() {
    try {
        // Allowing state loss lets dismissal run after the host has saved its state; anything else
        // thrown is printed.
        dismissAllowingStateLoss();
    } catch (Exception e) {
        e.printStackTrace();
        }
    }

    public void showFallback(FragmentManager manager, String tag) {
    try {
        // DialogFragment.show sets these two private flags before adding itself; here they are set
        // by reflection, and a missing field is printed and skipped, so the state-loss add below
        // still happens.
        Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
        mDismissed.setAccessible(true);
        mDismissed.set(this, false);
    } catch (NoSuchFieldException | IllegalAccessException e) {
        e.printStackTrace();
    }
    try {
        Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
        mShownByMe.setAccessible(true);
        mShownByMe.set(this, true);
    } catch (NoSuchFieldException | IllegalAccessException e) {
        e.printStackTrace();
    }
    FragmentTransaction ft = manager.beginTransaction();
    ft.add(this, tag);
    ft.commitAllowingStateLoss();
    }

}
