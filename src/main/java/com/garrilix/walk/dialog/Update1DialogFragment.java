/*
 * Displays an app update prompt built from an UpdateInfoBean and passes the user's choice to an
 * UpdateListener. The confirm area calls onConfirm and the close icon calls onCancel, but neither
 * closes the dialog itself. showWithInfo calls show() and only then stores the bean; the fragment
 * transaction is committed asynchronously, so the bean is normally in place when initViews and
 * onResume read it. show() first removes this fragment from the manager and falls back to
 * showWithReflection if the normal show throws.
 */
package com.garrilix.walk.dialog;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.walk.R;

import java.lang.reflect.Field;

import unnamed.UpdateListener;

public class Update1DialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * True from initViews until dismissDialog or onDismiss; read through isDialogShown.
     */
    private boolean isShown;
    private Dialog dialog;
    private ImageView closeIv;
    private UpdateListener listener;
    private UpdateInfoBean updateInfo;
    LinearLayout ok_btn_layout;
    TextView exit_app_str;
    TextView exit_app_str2;
    private Activity activity;

    private void initViews(View view) {
        setupPlaceholder();
        isShown = true;
        ok_btn_layout = view.findViewById(R.id.ok_btn_layout);
        exit_app_str = view.findViewById(R.id.exit_app_str);
        exit_app_str2 = view.findViewById(R.id.exit_app_str2);
        ok_btn_layout.setOnClickListener(this);

        closeIv = view.findViewById(R.id.closeIv);
        closeIv.setOnClickListener(this);
        // A forced update (is_force == 1) or a missing bean hides the close icon, leaving only the
        // confirm area. Any other is_force value shows the icon.
        if (updateInfo != null) {
            if (updateInfo.getIs_force() == 1) {
                closeIv.setVisibility(View.GONE);
            } else {
                closeIv.setVisibility(View.VISIBLE);
            }
        } else {
            closeIv.setVisibility(View.GONE);
        }
    }

    public static Update1DialogFragment newInstance() {
        Update1DialogFragment fragment = new Update1DialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Two separate checks, so each id reaches only its own listener call. Without a listener a
        // click does nothing.
        if (view.getId() == R.id.ok_btn_layout) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        if (view.getId() == R.id.closeIv) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // Window settings apply only when both the dialog and the activity exist. Touching outside
        // the dialog or cancelling it is allowed.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setDimAmount(0.4f);
            window.setAttributes(wlp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        initViews(view);
        // The back key is consumed and always closes through dismissDialog, whatever is_force
        // says. Other keys fall through to default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Keeps isShown false when the dialog closes by outside touch or cancel, and not only
        // through dismissDialog.
        isShown = false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Texts are filled on every resume, and only when both the version name and the message
        // are present. Otherwise the layout's own text stays.
        if (updateInfo != null) {
            if (updateInfo.getVersionname() != null && updateInfo.getMessage() != null) {
                exit_app_str.setText("吉星计步新版" + updateInfo.getVersionname());
                exit_app_str2.setText(updateInfo.getMessage() + "");
            }
        }


    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Any failure in remove-and-show, for instance show's commit after the host state was
            // saved, falls back to showWithReflection.
            FragmentTransaction trasection = manager.beginTransaction();
            trasection.remove(this);
            trasection.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showWithReflection(manager, tag);
        }
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }


    public void showWithReflection(FragmentManager fragmentManager, String tag) {
        try {
            // Sets the private DialogFragment flags that a normal show sets, so later dismiss
            // calls treat the dialog as shown by this fragment. A missing field is only logged,
            // and the add still runs.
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
        FragmentTransaction transition = fragmentManager.beginTransaction();
        transition.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the host state has been
        // saved.
        transition.commitAllowingStateLoss();
    }

    public void dismissDialog() {
        // Cleared before dismissing, so isDialogShown reports false even when
        // dismissAllowingStateLoss throws.
        isShown = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDialogShown() {
        return isShown;
    }

    public void showWithInfo(@NonNull FragmentManager manager, @Nullable String tag, UpdateInfoBean updateInfoBean) {
        show(manager, tag);
        updateInfo = updateInfoBean;
    }

    private void setupPlaceholder() {
    }
}
