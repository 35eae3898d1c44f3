/*
 * Subclasses supply only layoutId and the hooks. onCreate sets both lateinit fields before any
 * hook runs, so reading them earlier, for example in a field initializer, throws.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * Activity 基类：mDatabind 绑定 layoutId() 的布局，mViewModel 按第一个类型参数创建，
 * 之后依次调用 initView、createObserver、initData。
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /** 当前页面的布局 id。 */
    abstract fun layoutId(): Int

    /** 初始化视图。 */
    abstract fun initView(savedInstanceState: Bundle?)

    /** 注册 LiveData 观察者。 */
    open fun createObserver() {}

    /** 请求页面数据。 */
    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change; getVmClazz takes the class from the VM type argument.
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** 把 fragment 放入 containerId 容器，作为页面的根 fragment。 */
    fun loadRootFragment(fragment: Fragment, containerId: Int) {
        // commit is asynchronous, so the fragment is not attached yet when this returns, and
        // committing after the state is saved throws.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
