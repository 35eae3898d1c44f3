/*
 * Hosts a full-size ViewPager2 whose pages are fragments that each show only a match-parent
 * RecyclerView. initPages creates count fragments and gives each a setup action that calls the
 * caller's initRecyclerView lambda with the page index. It then binds them through
 * initPagerWithFragment. Each time a fragment creates its view, the RecyclerView runs that action
 * in a post.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.mvvm.ext.initPagerWithFragment

class RecyclerViewPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fragments = ArrayList<Fragment>(0)

    val viewPager2 = ViewPager2(context).apply {
        this@RecyclerViewPagerView.addView(this, LayoutParams(-1, -1).apply {
            gravity = Gravity.CENTER
        })
    }

    fun initPages(
        parent: Fragment, count: Int, initRecyclerView: RecyclerView.(position: Int) -> Unit
    ) {
        // Calling again replaces the previous pages rather than adding to them.
        fragments.clear()
        repeat(count) { index ->
            fragments.add(EmptyFragment().apply {
                setInitAction { initRecyclerView(it, index) }
            })
        }
        viewPager2.initPagerWithFragment(parent, fragments)
    }

    class EmptyFragment : Fragment() {

        private var initAction: (RecyclerView) -> Unit = { _ -> }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View? {
            // Without a context no view is made and the init action does not run.
            context ?: return null
            return RecyclerView(requireContext()).also {
                it.layoutParams = ViewGroup.LayoutParams(-1, -1)
                it.post { initAction(it) }
            }
        }

        fun setInitAction(action: (RecyclerView) -> Unit) {
            initAction = action
        }
    }


}
