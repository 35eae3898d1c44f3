/*
 * Lets content draw under the status bar: both inset paths, the legacy fitSystemWindows and
 * onApplyWindowInsets, zero the left, top and right system insets before LinearLayout handles
 * them, so only the bottom inset still turns into padding.
 */
package com.garrilix.b_walk_jxjb.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

/**
 * 自定义LinearLayout用于状态栏沉浸式实现
 */
class CustomLinearLayout : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun fitSystemWindows(insets: Rect): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //将系统状态栏insets置为0
            insets.left = 0
            insets.top = 0
            insets.right = 0
        }
        return super.fitSystemWindows(insets)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var onApplyWindowInsets = insets
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A new WindowInsets keeps only the bottom value, so top 24 and bottom 48 become 0 and
            // 48.
            val ohterInset = insets.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom) //直接跳过系统状态栏占位
            onApplyWindowInsets = super.onApplyWindowInsets(ohterInset)
        }
        return onApplyWindowInsets
    }
}
