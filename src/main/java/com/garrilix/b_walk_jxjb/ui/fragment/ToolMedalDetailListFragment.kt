/*
 * Shows one half of a medal list in a two-column grid. newInstance stores a type and a
 * ToolMedalListModel.Result in the fragment arguments. initView reads them back and then calls
 * initMedalList, which splits the result's list by flag and gives one part to the adapter, so the
 * type decides which part this instance shows.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.b_walk_jxjb.R
import com.garrilix.b_walk_jxjb.ui.adapter.ToolMedalUserAdapter
import com.garrilix.b_walk_jxjb.viewmodel.ToolMedalListViewModel
import com.garrilix.common.model.walk.ToolMedalListModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.initList
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentMedalDetailListBinding

class ToolMedalDetailListFragment : BaseDbFragment<ToolMedalListViewModel, ToolFragmentMedalDetailListBinding>() {

    /**
     * Lazy, so it is built on first access, which is the initList call in initMedalList.
     */
    private val medalUserAdapter: ToolMedalUserAdapter by lazy { ToolMedalUserAdapter(R.layout.tool_item_medal_detail_list) }

    private var type: Int = 0
    /**
     * Stays null when the fragment has no arguments; initMedalList then sets up the grid but gives
     * the adapter no data.
     */
    private var result: ToolMedalListModel.Result? = null

    companion object {
        fun newInstance(type: Int, data: ToolMedalListModel.Result): ToolMedalDetailListFragment {
            val args = Bundle()
            val fragment = ToolMedalDetailListFragment()
            args.putInt("TYPE", type)
            args.putSerializable("DATA", data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.tool_fragment_medal_detail_list

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = this.arguments
        if (bundle != null) {
            result = bundle.getSerializable("DATA") as ToolMedalListModel.Result
            type = bundle.getInt("TYPE", 0)
        }
        initMedalList()
    }

    private fun initMedalList() {
        mDatabind.rvMedalDetail.initList(
            GridLayoutManager(context, 2),
            medalUserAdapter, false
        )
        result?.let {
            // Medals with flag "0" and the rest are split; type selects which list is shown
            val usedArray = arrayListOf<ToolMedalListModel.Result.MyList>()
            val unusedArray = arrayListOf<ToolMedalListModel.Result.MyList>()
            for (i in 0 until it.list.size){
                if (it.list[i].flag == "0"){
                    usedArray.add(it.list[i])
                }else{
                    unusedArray.add(it.list[i])
                }
            }
            // Type 0 shows items whose flag is "0". Any other type, such as the 1 that
            // ToolMedalListFragment passes for its first tab, shows the rest. Example: flags "0",
            // "1", "0" give two items for type 0 and one for type 1.
            if (type == 0){
                medalUserAdapter.setList(usedArray)
            }else{
                medalUserAdapter.setList(unusedArray)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
