/*
 * Hosts an in-progress sport fragment and blocks leaving it with the back key. start stores the
 * fragment in a static slot and passes the sport type as the extra "TYPE". initView hands all
 * extras to the fragment as its arguments, remembers the type for the back-key message and loads
 * the fragment, or finishes if none was stored.
 */
package com.garrilix.b_walk_jxjb.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.example.library_mvvm.R
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SportTypeReplaceActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {
    private var sportType: String = "跑步"// 定义一个成员变量保存 sportType


    override fun layoutId() = R.layout.activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        pendingFragment?.let {
            // 将 intent.extras 设置为 arguments
            it.arguments = intent.extras
            // A missing TYPE extra falls back to the default, so sportType keeps the same value as
            // its initial one.
            it.arguments?.getString("TYPE", "跑步")?.let { type ->
                sportType = type
            }
            loadRootFragment(it, R.id.content)
        } ?: run {
            finish()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's release is intercepted; every other key goes to super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // 当返回按钮被点击时的处理逻辑
            ToastUtils.showShort("正在${sportType}中，请结束后再退出") // 使用保存的 sportType
            // Returning false after the toast skips super.onKeyUp, so the back release does not
            // reach the activity's default handling.
            return false
        }
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        @JvmStatic
        private var pendingFragment: Fragment? = null

        /** 打开运动页：fragment 经 pendingFragment 交给本页，运动类型作为 extra "TYPE" 成为它的 arguments。 */
        fun start(fragment: Fragment, activity: Activity?, type: String) {
            if (null != activity) {
                // This uses the same static slot as initView, so a second start call before the
                // first page is created replaces the pending fragment.
                pendingFragment = fragment
                activity.startActivity(Intent(activity, SportTypeReplaceActivity::class.java).putExtra("TYPE", type))
            }
        }
    }
}
