/*
 * Stand-in for the TitleBar library's bar (not served by any registry): a left (back) view, a
 * centred title, a right view and a bottom divider, made by the project's TitleBarStyle; their
 * clicks go to the OnTitleBarListener. Own code, written from the project's calls.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.TitleBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarStyle style = new TitleBarStyle();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String leftTitle = a.getString(R.styleable.TitleBar_leftTitle);
        // the back arrow is a plain placeholder shape: a word tells what it does
        mLeftView = add(style.createLeftTitleView(context), leftTitle != null ? leftTitle : "返回", Gravity.START);
        mTitleView = add(style.createTitleView(context), a.getString(R.styleable.TitleBar_title), Gravity.CENTER);
        mRightView = add(style.createRightTitleView(context), a.getString(R.styleable.TitleBar_rightTitle), Gravity.END);
        Drawable leftIcon = a.hasValue(R.styleable.TitleBar_leftIcon)
                ? a.getDrawable(R.styleable.TitleBar_leftIcon) : style.createLeftIcon(context);
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
        a.recycle();
        if (getBackground() == null) setBackground(style.createBackground(context));
        addView(style.createDividerView(context), new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private TextView add(TextView view, CharSequence text, int gravity) {
        view.setText(text);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                gravity | Gravity.CENTER_VERTICAL));
        return view;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) return;
        if (view == mLeftView) mListener.onLeftClick(view);
        else if (view == mTitleView) mListener.onTitleClick(view);
        else mListener.onRightClick(view);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TextView getLeftView() {
        return mLeftView;
    }
}
