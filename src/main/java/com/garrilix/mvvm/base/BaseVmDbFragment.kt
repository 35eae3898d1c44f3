package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 带弹窗构建与状态判断的页面基类，其余与 BaseDbFragment 相同。
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {

    /** 页面已不能操作界面时为 true。 */
    fun isInvalidState(): Boolean = isFragmentInvalid()

    /** 页面已脱离宿主或宿主已关闭时为 true。 */
    fun isDead(): Boolean = isFragmentInvalid()

    /** 页面已脱离宿主或宿主已关闭时为 true。 */
    fun isFragmentGone(): Boolean = isFragmentInvalid()

    /** 页面视图已销毁时为 true。 */
    fun isViewDestroyed(): Boolean = view == null || isFragmentInvalid()

    /** 以当前宿主创建弹窗构建器。 */
    fun createPopupBuilder(): XPopup.Builder = XPopup.Builder(requireActivity())
}
