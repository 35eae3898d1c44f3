/*
 * Shows one of three child screens in R.id.fragment_container, chosen by the integer state of an
 * activity-scoped RecordViewModel: 0 is the ready screen, 1 is recording and 2 is the result.
 * initView fetches the shared view model, createObserver observes its state and swaps the child,
 * and initData seeds state to 0 when it is unset. The lateinit recordViewModel must be assigned in
 * initView before createObserver or initData read it.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel

/**
 * 睡眠记录主Fragment
 * 根据状态切换不同的子Fragment
 */
class SleepRecordFragment : BaseDbFragment<RecordViewModel, FragmentSleepRecordBinding>() {

    override fun layoutId(): Int = R.layout.fragment_sleep_record

    /**
     * Remembers which child was last put in the container; only switchFragment sets it.
     */
    private var currentFragment: Fragment? = null

    private lateinit var recordViewModel: RecordViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the activity, so child screens that fetch RecordViewModel from mActivity share
        // this same state.
        recordViewModel = ViewModelProvider(mActivity)[RecordViewModel::class.java]
        recordViewModel.attachLifecycle(this)
    }

    override fun createObserver() {
        // 监听状态变化，切换对应的子Fragment
        recordViewModel.state.observe(this) { state ->
            switchFragment(state)
        }
    }

    override fun initData() {
        // Seeds 0 only when nothing is set, so a state the activity-scoped model already holds,
        // such as 1, is kept.
        if (recordViewModel.state.value == null) {
            recordViewModel.state.value = 0
        }
    }

    /**
     * 切换子Fragment
     */
    private fun switchFragment(state: Int?) {
        // Null and any value other than 0, 1 or 2 leave the current child unchanged.
        when (state) {
            0 -> {
                // Skips the replace when this kind of child is already shown, so a repeated
                // emission of the same state does not recreate it.
                if (currentFragment !is SleepRecordReadyFragment) {
                    currentFragment = SleepRecordReadyFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }

            1 -> {
                if (currentFragment !is SleepRecordingFragment) {
                    currentFragment = SleepRecordingFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }

            2 -> {
                if (currentFragment !is SleepRecordResultFragment) {
                    currentFragment = SleepRecordResultFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }
        }
    }

    /**
     * 替换Fragment
     */
    private fun replaceFragment(fragment: Fragment, containerId: Int) {
        // commitAllowingStateLoss lets the swap run even after state was saved, at the cost that
        // the change may not survive a restore.
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

}
