/*
 * Hosts WithdrawFragment as a dialog over an otherwise empty activity and finishes once that
 * dialog is destroyed. On a real exit it posts NewWithdrawCloseEvent with the extra
 * skip_from_new_withdraw_dialog, which may be null.
 */
package com.garrilix.jxjb.withdraw.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.event.NewWithdrawCloseEvent
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import org.greenrobot.eventbus.EventBus

/**
 * 提现页（路由 /b_walk_feed/NewWithDrawActivity）：把提现弹窗 WithdrawFragment 显示在本页上，弹窗关闭时
 * 本页结束；结束时发 NewWithdrawCloseEvent，目标是打开时 extra "skip_from_new_withdraw_dialog" 给的页面。
 */
class WithdrawActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 弹窗被返回键等关掉时本页也结束
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is WithdrawFragment && f.tag == "WithdrawFragment" && !isFinishing) finish()
            }
        }, false)
        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        val page = WithdrawFragment()
        page.show(supportFragmentManager, "WithdrawFragment")
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing rules out destruction for a configuration change, so the event goes out only
        // when the page really closes.
        if (isFinishing) {
            EventBus.getDefault().post(NewWithdrawCloseEvent(intent.getStringExtra("skip_from_new_withdraw_dialog")))
        }
    }
}
