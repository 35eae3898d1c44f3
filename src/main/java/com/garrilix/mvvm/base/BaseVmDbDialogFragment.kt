/*
 * Base for data-binding dialogs: the binding and view model are set up before the hooks, as in the
 * page base classes, and each onStart reapplies the window layout. When a window exists, the
 * dialog is always full width, centred unless setGravity chose otherwise, and full height only
 * when isFullScreen returns true.
 */
package com.garrilix.mvvm.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * 对话框页面基类：mDatabind 绑定 layoutId() 的布局，mViewModel 按第一个类型参数创建，
 * 视图创建后依次调用 initView、createObserver、initData；窗口按 setGravity 停靠，isFullScreen 为 true 时铺满屏幕。
 */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Read only in onStart, so setGravity takes effect at the next start; call it before show for
     * the first appearance.
     */
    private var windowGravity = Gravity.CENTER

    /** 当前页面的布局 id。 */
    abstract fun layoutId(): Int

    /** 初始化视图。 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** 注册 LiveData 观察者。 */
    open fun createObserver() {}

    /** 请求页面数据。 */
    open fun initData() {}

    /** 为 true 时对话框铺满屏幕。 */
    open fun isFullScreen(): Boolean = false

    /** 对话框窗口的停靠位置（Gravity 常量）。 */
    fun setGravity(gravity: Int) {
        windowGravity = gravity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window, for example when showsDialog is false, the layout step is
        // skipped.
        val window = dialog?.window ?: return
        // A transparent window background leaves the layout's own background as the visible one.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        lp.gravity = windowGravity
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = if (isFullScreen()) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    /** 视图已销毁或已脱离宿主时为 true。 */
    fun isViewDestroyed(): Boolean = view == null || !isAdded

    /** 关闭当前对话框。 */
    fun dismissSelf() {
        // Allowing state loss lets this close the dialog after the host has saved its state; when
        // the dialog is not added, it does nothing.
        if (isAdded) dismissAllowingStateLoss()
    }

    /** 子流程结束后收到结果：关闭当前对话框。 */
    open fun onResult(result: Any) {
        // Subclasses override this to use the result; the default ignores it and closes.
        dismissSelf()
    }
}
