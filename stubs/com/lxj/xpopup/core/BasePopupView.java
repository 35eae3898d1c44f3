// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): a popup laid over the activity.
// show() builds the popup once (inflating getImplLayoutId() into the content box, then
// initPopupContent and onCreate), shows it with its shadow in a full-screen transparent dialog
// window of the activity ({@link #dialog}), then calls onShow; dismiss() closes it and calls
// onDismiss (and onDestroy when it is destroyed on dismiss or when the activity ends). The popup is
// a LifecycleOwner: resumed once shown, destroyed with it. A touch
// outside the content and the back key dismiss it unless the builder turned that off. With
// moveUpToKeyboard the window resizes above the soft keyboard; with autoOpenSoftInput the first
// input field gets the focus and the keyboard when the popup is shown.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo;
    /** The window the popup is shown in (made on the first show). */
    public Dialog dialog;

    /** The box that holds the inflated implementation view. */
    protected FrameLayout popupContentView;
    /** The view inflated from getImplLayoutId(). */
    protected View popupImplView;

    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private Activity hostActivity;
    private DefaultLifecycleObserver destroyObserver;
    /** The popup's own lifecycle (LiveData observed with the popup as owner): resumed while shown, destroyed with it. */
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content box sits in the activity (a Gravity value). */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Content width when the content box fills the width. */
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    public int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** A fixed content width, or 0 to measure it. */
    protected int getPopupWidth() {
        return 0;
    }

    /** A fixed content height, or 0 to measure it. */
    protected int getPopupHeight() {
        return 0;
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
        onShow();
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
        onDismiss();
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        hostActivity = activity;
        if (dialog == null) {
            dialog = new PopupDialog(activity);
        }
        if (!created) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycle = new LifecycleRegistry(this);
            }
            buildContent();
            created = true;
            destroyed = false;
            initPopupContent();
            // the defaults go first, so a popup's own background and window dim set in onCreate stay
            setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        watchHost(activity);
        dialog.show();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        post(() -> {
            if (showing) {
                if (popupInfo.autoOpenSoftInput) {
                    openSoftInput();
                }
                doAfterShow();
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        doAfterDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    public void dismissWith(Runnable afterDismiss) {
        dismiss();
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /** Ends the popup for good: it is built again on the next show. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        dismiss();
        destroyed = true;
        created = false;
        if (hostActivity instanceof ComponentActivity && destroyObserver != null) {
            ((ComponentActivity) hostActivity).getLifecycle().removeObserver(destroyObserver);
        }
        destroyObserver = null;
        dialog = null;
        removeAllViews();
        onDestroy();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    private void openSoftInput() {
        EditText input = firstInput(popupContentView);
        if (input == null) {
            return;
        }
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText firstInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Called once when the popup is built, before onCreate. */
    protected void initPopupContent() {
    }

    private void buildContent() {
        removeAllViews();
        popupContentView = new SizeLimitLayout(getContext());
        popupContentView.setClickable(true); // touches on the content do not reach the shadow
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getContentWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity());
        addView(popupContentView, lp);
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, false);
            popupContentView.addView(popupImplView);
        }
        setOnClickListener(v -> {
            if (popupInfo == null || popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    private void watchHost(Activity activity) {
        if (!(activity instanceof ComponentActivity) || destroyObserver != null) {
            return;
        }
        destroyObserver = new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                destroy();
            }
        };
        ((ComponentActivity) activity).getLifecycle().addObserver(destroyObserver);
    }

    /** The window the popup is laid in: full screen and transparent, over the activity. */
    private class PopupDialog extends Dialog {
        PopupDialog(Activity activity) {
            super(activity);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(false);
            Window window = getWindow();
            if (window != null) {
                // the decor now, so its theme defaults don't later overwrite what a popup sets in onCreate
                window.getDecorView();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        @Override
        public void show() {
            super.show();
            Window window = getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                boolean moveUp = popupInfo == null || popupInfo.moveUpToKeyboard;
                boolean open = popupInfo != null && popupInfo.autoOpenSoftInput;
                window.setSoftInputMode((moveUp ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                        | (open ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : 0));
            }
        }

        @Override
        public void onBackPressed() {
            if (popupInfo == null || popupInfo.dismissOnBackPressed) {
                BasePopupView.this.dismiss();
            }
        }

        @Override
        public void dismiss() {
            super.dismiss();
            BasePopupView.this.dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The content box: keeps the content within the max and fixed sizes the popup asks for. */
    private class SizeLimitLayout extends FrameLayout {
        SizeLimitLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }

        private int limit(int spec, int fixed, int max) {
            if (fixed > 0) {
                return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
            }
            int size = MeasureSpec.getSize(spec);
            if (max > 0 && (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || size > max)) {
                int mode = MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                return MeasureSpec.makeMeasureSpec(max, mode);
            }
            return spec;
        }
    }
}
