/*
 * Hosts a caller-supplied fragment as a sport result page. start stores the fragment in a static
 * slot, packs the workout figures into a bundle of string extras and launches this activity.
 * initView then gives those extras to the fragment as its arguments and loads it into the content
 * container. start must run before the activity is created, because without a stored fragment the
 * page finishes at once.
 */
package com.garrilix.b_walk_jxjb.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.library_mvvm.R
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import com.garrilix.mvvm.base.BaseDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SportResultReplaceActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {

    companion object {
        /**
         * Holds the fragment between start and initView. Because it is static, the latest start
         * call decides which fragment a newly created instance shows.
         */
        @JvmStatic
        private var pendingFragment: Fragment? = null

        fun start(
            fragment: Fragment, activity: Activity?,
            title: String,
            stepNum: String,
            kilometre: String,
            allTime: String,
            calories: String,
            startTime: String,
            endTime: String
        ) {
            // With a null activity, nothing is stored or launched.
            if (null != activity) {
                pendingFragment = fragment
                val bundle = Bundle().apply {
                    putString("title", title)
                    putString("stepNum", stepNum)
                    putString("kilometre", kilometre)
                    putString("allTime", allTime)
                    putString("calories", calories)
                    putString("startTime", startTime)
                    putString("endTime", endTime)
                }
                val intent = Intent(activity, SportResultReplaceActivity::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }

        }
    }


    override fun layoutId() = R.layout.activity_replace_fragment

    override fun initView(savedInstanceState: Bundle?) {
        pendingFragment?.let {
            // Replaces any arguments the fragment already had with the extras bundle, so the
            // fragment reads title, stepNum, kilometre and the rest under these same keys.
            it.arguments = intent.extras
            val type = it.arguments?.getString("TYPE", "跑步")
            loadRootFragment(it, R.id.content)
        } ?: kotlin.run {
            finish()
        }

    }

}
