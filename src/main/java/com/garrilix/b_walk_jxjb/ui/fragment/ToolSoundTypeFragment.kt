/*
 * Builds a tabbed pager of sound categories. initData pauses GlobalMusicPlayer and AudioPlayer if
 * either is playing, then requests the category list. Each soundTypeResult emission goes to
 * initSoundTypes, which rebuilds the titles and fragments lists and notifies the indicator and
 * pager that initView bound to them. Each tab is a ToolSoundTypeListFragment keyed by its
 * category's targetid.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.hjq.bar.OnTitleBarListener
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentSoundTypeBinding
import com.garrilix.b_walk_jxjb.player.AudioPlayer
import com.garrilix.walk.music.data.GlobalMusicPlayer
import com.garrilix.b_walk_jxjb.viewmodel.SoundTypeViewModel
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ext.initPagerWithFragment

class ToolSoundTypeFragment :
    BaseDbFragment<SoundTypeViewModel, ToolFragmentSoundTypeBinding>() {

    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()


    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.soundTypeResult.observe(viewLifecycleOwner, Observer {
            initSoundTypes(it)
        })
    }


    private fun initSoundTypes(result: SoundTypeBean.Result) {
        val list = result.data.data.cols
        // An empty cols list leaves the existing tabs as they are rather than clearing them.
        if (list.size > 0) {
            titles.clear()
            fragments.clear()
            for (i in 0..list.size - 1) {
                // A category with no targetid is skipped before either list is changed, so titles
                // and fragments stay matched index for index. Example: three categories where the
                // second has an empty targetid give two tabs, the first and the third.
                if (TextUtils.isEmpty(list[i].targetid)) continue
                titles.add(list[i].name)
                fragments.add(
                    ToolSoundTypeListFragment.newInstance(
                        type = list[i].targetid
                    )
                )
            }
            mDatabind.magicIndicator.navigator.notifyDataSetChanged()
            mDatabind.viewPager.adapter?.notifyDataSetChanged()
            // Fixed at 2, however many tabs were built.
            mDatabind.viewPager.offscreenPageLimit = 2
        }

    }

    override fun initData() {
        // Each player is paused only if it reports that it is playing, so audio started elsewhere
        // stops when this screen requests its data.
        if (GlobalMusicPlayer.isPlaying())
            GlobalMusicPlayer.pause()
        if (AudioPlayer.isPlaying())
            AudioPlayer.pause()
        mViewModel.requestSoundType(
            px = "0",
            ps = "12",
        )

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setPresenter(ClickProxy())
        mDatabind.titleBar.titleView.setTitle("音乐")
        mDatabind.titleBar.titleView.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                activity?.finish()
            }

            override fun onTitleClick(view: View) {
            }

            override fun onRightClick(view: View) {
            }
        })

        // The pager and indicator get the same list objects that initSoundTypes later clears and
        // refills, which is why that method notifies both after rebuilding.
        mDatabind.viewPager.initPagerWithFragment(
            mFragment = this,
            fragments = fragments
        )
        mDatabind.magicIndicator.bindViewPager2(
            mDatabind.viewPager,
            titles,
            false,
            3
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ClickProxy {

    }

}
