/*
 * Shows one activity type's analysis as a three-row list: a time-range selector, a chart of
 * history and totals, and personal bests. onResume asks the view model for data. The observer
 * rebuilds the list only for a successful result with non-null data while the page is visible.
 * Picking a range in the top row stores its index, switches between seven and thirty days, and
 * requests data again, which comes back through the same observer.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.b_walk_jxjb.databinding.FragmentAnalyseTypeBinding
import com.garrilix.b_walk_jxjb.type.TimeType
import com.garrilix.b_walk_jxjb.ui.binder.AnalyseBestBinder
import com.garrilix.b_walk_jxjb.ui.binder.AnalyseChartBinder
import com.garrilix.b_walk_jxjb.ui.binder.AnalyseTopBinder
import com.garrilix.b_walk_jxjb.viewmodel.AnalyseTypeViewModel
import com.garrilix.common.bean.AnalyseChartData
import com.garrilix.common.bean.AnalysePersonBestData
import com.garrilix.common.bean.AnalyseTopData
import com.garrilix.common.bean.HomeAnalyse
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.drakeet.multitype.MultiTypeAdapter

class AnalyseTypeFragment() : BaseDbFragment<AnalyseTypeViewModel, FragmentAnalyseTypeBinding>() {
    /** runType 放进 arguments：系统重建页面时用无参构造，再从 arguments 取回。 */
    constructor(runType: String) : this() {
        arguments = Bundle().apply { putString("runType", runType) }
    }
    /**
     * Throws if read before arguments are set, and falls back to an empty string when the key is
     * missing.
     */
    val runType: String
        get() = requireArguments().getString("runType", "")
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Passed into AnalyseTopData on each rebuild so the selector row shows the range the user
     * picked.
     */
    private var timeIndex = 0
    private val dataList: ArrayList<Any> by lazy {
        arrayListOf<Any>()
    }

    private var timeRange = TimeType.SEVEN_DAY.value
    private fun selectTimeRange(index:Int) {
        timeIndex=index
        // Index 0 means seven days, and any other index means thirty days, so 1 gives THIRTY_DAY.
        timeRange = if (index == 0) TimeType.SEVEN_DAY.value else TimeType.THIRTY_DAY.value
        mViewModel.getData(runType,timeRange)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.analyseResult.observe(viewLifecycleOwner) {resultState ->
            mDatabind.pageViewModel = resultState
            // A result that arrives while the page is hidden or without data leaves the current
            // list untouched.
            if (!isPageHidden() && resultState?.data != null) {
                val data = resultState.data
                when (resultState.status) {
                    Status.SUCCESS -> updateAdapterData(data)
                    else -> {}
                }
            }
        }
    }

    private fun updateAdapterData(analyse: HomeAnalyse?) {
        analyse?.run {
            // The list is rebuilt from scratch in a fixed order, one item for each of the three
            // registered binders.
            dataList.clear()
            dataList.add(AnalyseTopData(timeIndex))
            dataList.add(AnalyseChartData(history,total))
            dataList.add(AnalysePersonBestData(bestHistory))
            adapter.items = dataList
            adapter.notifyDataSetChanged()
        }
    }

    // Loads the data after a short delay
    private fun loadDataAfter() {
        lifecycleScope.launch {
            // Waits 1.5 s before fetching. The coroutine runs in the fragment's lifecycle scope,
            // so it is cancelled if that lifecycle ends first.
            delay(1500)
            withContext(Dispatchers.Main){
                mViewModel.getData(runType,timeRange)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The lazy list lives with the fragment instance and can outlive a recreated view, so it
        // is emptied here.
        dataList.clear()
        adapter = MultiTypeAdapter()
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The top row's callback receives the picked index and reloads through selectTimeRange.
        adapter.register(AnalyseTopData::class.java,AnalyseTopBinder {
            selectTimeRange(it)
        })
        adapter.register(AnalyseChartData::class.java,AnalyseChartBinder())
        adapter.register(AnalysePersonBestData::class.java,AnalyseBestBinder())
        mDatabind.recyclerView.adapter = adapter
    }
    override fun onResume() {
        super.onResume()
        // When runType equals the seven-day TimeType value, the fetch runs at once. Otherwise it
        // waits for the delay in loadDataAfter.
        if(runType==TimeType.SEVEN_DAY.value){
            mViewModel.getData(runType,timeRange)
        }else{
            loadDataAfter()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
