/*
 * Declares a data-bound fragment tied to AnalyseDataViewModel, whose view setup and teardown add
 * nothing beyond what BaseDbFragment already does.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.os.Bundle

import com.garrilix.b_walk_jxjb.databinding.FragmentAnalyseDataBinding
import com.garrilix.b_walk_jxjb.viewmodel.AnalyseDataViewModel
import com.garrilix.mvvm.base.BaseDbFragment

class AnalyseDataFragment : BaseDbFragment<AnalyseDataViewModel, FragmentAnalyseDataBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
