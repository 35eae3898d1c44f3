/*
 * Base for data-binding fragments: onCreateView builds mDatabind either from layoutId or by
 * reflection on the binding type, and onViewCreated creates mViewModel before the hooks run. Both
 * fields are usable only from that point on. It also keeps the host as mActivity, offers checks
 * for whether the UI may still be touched, and opens other fragments in
 * BaseReplaceFragmentActivity.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * 页面基类：mDatabind 绑定 layoutId() 的布局（生命周期为视图的生命周期），mViewModel 按第一个类型参数创建，
 * 视图创建后依次调用 initView、createObserver、initData。
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /**
     * The getter is renamed so its JVM name does not clash with the explicit getMViewModel below,
     * and the same holds for mDatabind.
     */
    @get:JvmName("mViewModel")
    lateinit var mViewModel: VM

    @get:JvmName("mDatabind")
    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    /** mDatabind 的方法形式（有的页面这样调用）。 */
    fun getMDatabind(): DB = mDatabind

    /** mViewModel 的方法形式。 */
    fun getMViewModel(): VM = mViewModel

    /** 当前页面的布局 id；为 0 时按第二个类型参数（绑定类）的 inflate 创建布局。 */
    open fun layoutId(): Int = 0

    /** 初始化视图。 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** 注册 LiveData 观察者。 */
    open fun createObserver() {}

    /** 请求页面数据。 */
    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AppCompatActivity makes this cast throw.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = if (layoutId() != 0) DataBindingUtil.inflate(inflater, layoutId(), container, false) else inflateByType(inflater, container)
        // Bindings follow the view's lifecycle, not the fragment's, so they stop observing once
        // the view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created per fragment once the view exists; a fragment whose view is recreated gets the
        // same instance back.
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateByType(inflater: LayoutInflater, container: ViewGroup?): DB {
        // Walks up from the concrete class to the first generic superclass with at least two type
        // arguments. For MyPage : BaseDbFragment<MyVm, MyBinding>(), it calls
        // MyBinding.inflate(inflater, container, false).
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is java.lang.reflect.ParameterizedType && superType.actualTypeArguments.size > 1) {
                // If the second argument is itself a type variable, as in a generic intermediate
                // base class, this cast fails.
                val db = superType.actualTypeArguments[1] as Class<*>
                return db.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, container, false) as DB
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${javaClass.name} names no binding type")
    }

    /** 页面已脱离宿主、视图已销毁或宿主正在关闭时为 true，此时不应再操作界面。 */
    fun isFragmentInvalid(): Boolean {
        val act = activity
        return !isAdded || act == null || act.isFinishing || act.isDestroyed || view == null
    }

    /** 页面不能处理界面更新时为 true。 */
    fun isBusy(): Boolean = isFragmentInvalid()

    /** 页面被隐藏时为 true。 */
    fun isPageHidden(): Boolean = isHidden

    /** 在 BaseReplaceFragmentActivity 中打开 fragment。 */
    fun startFragment(fragment: Fragment) {
        BaseReplaceFragmentActivity.start(fragment, activity)
    }

    /** 在 BaseReplaceFragmentActivity 中打开 fragment。 */
    fun start(fragment: Fragment) {
        startFragment(fragment)
    }
}
