package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中弹窗基类：内容为 getImplLayoutId 的布局，显示在屏幕中央。
 */
abstract class BaseCenterPopupView(context: Context?) : CenterPopupView(context)
