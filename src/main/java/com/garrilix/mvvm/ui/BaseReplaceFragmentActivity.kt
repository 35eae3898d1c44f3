/*
 * Passes a Fragment object to the page it opens through a static one-slot field. createIntent
 * fills the slot, and initView of the new page reads and clears it, then shows the fragment in
 * R.id.content. Every launch helper goes through createIntent, so a second launch before the first
 * page reaches initView replaces the waiting fragment.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.example.library_mvvm.R
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 承载一个子页面的 Activity：start/startFragment/startForResult 把要显示的 fragment（连同它的
 * arguments）交给新开的页面，页面把它放进 content 容器。
 */
class BaseReplaceFragmentActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {

    companion object {
        /** 等待下一个页面显示的 fragment（fragment 实例不能放进 Intent）。 */
        private var pendingFragment: Fragment? = null

        /** 打开承载 fragment 的页面的 Intent。 */
        fun createIntent(fragment: Fragment, activity: Activity?): Intent? {
            // A null activity returns null before the slot is touched, so the start helpers then
            // do nothing.
            if (activity == null) return null
            pendingFragment = fragment
            return Intent(activity, BaseReplaceFragmentActivity::class.java)
        }

        fun start(fragment: Fragment, activity: Activity?) {
            createIntent(fragment, activity)?.let { activity?.startActivity(it) }
        }

        fun startFragment(fragment: Fragment, activity: Activity?) {
            start(fragment, activity)
        }

        fun startForResult(fragment: Fragment, activity: Activity?, launcher: ActivityResultLauncher<Intent>?) {
            createIntent(fragment, activity)?.let { launcher?.launch(it) }
        }

        /** 同 startForResult，bundle 里的值并入 fragment 的 arguments。 */
        fun startForResultWithBundle(
            fragment: Fragment, activity: Activity?, launcher: ActivityResultLauncher<Intent>?, bundle: Bundle
        ) {
            // Bundle.putAll overwrites keys already in the arguments, so on a clash the bundle's
            // value wins.
            val args = fragment.arguments ?: Bundle()
            args.putAll(bundle)
            fragment.arguments = args
            startForResult(fragment, activity, launcher)
        }
    }

    override fun layoutId() = R.layout.activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        val fragment = pendingFragment
        pendingFragment = null
        // An empty slot with no saved state leaves nothing to show, so the page closes. With saved
        // state, as after recreation, the page stays open without loading a fragment here.
        if (fragment == null) {
            if (savedInstanceState == null) finish()
            return
        }
        loadRootFragment(fragment, R.id.content)
    }
}
