/*
 * Shows a music catalog as tabbed pages: initData asks the view model to load the list, and the
 * observer set in createObserver passes each response to applyMusicList, which splits the items
 * into runs of one category and rebuilds the pager and tab strip. Each page is a two-column grid.
 * Tapping a song hands its title, url and cover to the navigator, which opens the play fragment in
 * a host activity through the launcher registered in initView. A RESULT_OK from that screen
 * becomes this activity's result, and destroying the fragment posts an EventBus message.
 */
package com.garrilix.walk.music.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.app.AppConfig
import com.garrilix.common.event.EventMessage
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindViewPager2
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ToolFragmentMusicListBinding
import com.garrilix.walk.music.adapter.ToolMusicListAdapter
import com.garrilix.walk.music.data.MusicData
import com.garrilix.walk.music.viewmodel.ToolMusicListViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.MusicListResponse
import unnamed.StatusBarHelper
import unnamed.ViewPaddingHelper

class ToolMusicListFragment : BaseDbFragment<ToolMusicListViewModel, ToolFragmentMusicListBinding>() {

    /** 当前音乐分类分组（每页一组） */
    private val musicGroups = mutableListOf<List<MusicListResponse.MusicItem>>()
    /** 与 musicGroups 一一对应的分类名（用于 Tab 标题） */
    private val categoryNames = mutableListOf<String>()

    /**
     * 导航助手，负责页面跳转。
     */
    private val proxyClick by lazy { MusicPlayNavigator() }

    override fun createObserver() {
        super.createObserver()
        // 获取歌单列表并展示
        mViewModel.musicList.observe(this) { response ->
            applyMusicList(response)
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.loadMusicList()
    }

    /** 应用音乐列表：按 category 分组，填充 ViewPager2 与 Tab 标题 */
    private fun applyMusicList(response: MusicListResponse?) {
        // Both lists are cleared before the null check, so a null response or null items leaves
        // them empty and the pager is not rebuilt.
        musicGroups.clear()
        categoryNames.clear()
        val items = response?.items ?: return
        // songs starts as a copy of every item and cate starts at a fixed label; when the first
        // item's category differs from that label, this full copy is saved as the first page under
        // it. Example: categories A, A, B give three pages: the label with all three items, A with
        // two, and B with one.
        var songs = arrayListOf<MusicListResponse.MusicItem>()
        songs.addAll(items)
        var cate = "\u5168\u90e8"
        for (i in items) {
            // A group closes whenever the category changes from the previous item, so groups are
            // runs of adjacent items, and a category that appears again later gets another page.
            if (i.category != cate) {
                if (!songs.isNullOrEmpty()) {
                    categoryNames.add(cate)
                    musicGroups.add(songs)
                }
                songs = arrayListOf()
            }
            cate = i.category
            songs.add(i)
        }
        // Saves the last run, which the loop never closes.
        if (!songs.isNullOrEmpty()) {
            categoryNames.add(cate)
            musicGroups.add(songs)
        }
        // Pages and tab titles are built only after both lists are complete, which keeps their
        // indexes aligned.
        initMusicList()
    }

    /**
     * 初始化音乐列表：ViewPager2 每页一个音乐列表，Tab 由分类名组成。
     */
    private fun initMusicList() {
        // Tab 标题 = categoryNames；ViewPager2 页数 = musicGroups.size（一一对应）
        mDatabind.musicVp2.initPages(
            parent = this,
            count = musicGroups.size,
            initRecyclerView = { index -> val rv = this
                rv.layoutManager = GridLayoutManager(rv.context, 2).apply { orientation = LinearLayoutManager.VERTICAL }
                val adapter = ToolMusicListAdapter()
                adapter.setList(musicGroups[index])
                adapter.setOnItemClickListener { _, view, position ->
                    val item = adapter.data[position] as MusicListResponse.MusicItem
                    // The item is read back from the adapter's data at the clicked position, and
                    // only its title, url and cover go to the player.
                    getNavigator().openPlayer(MusicData(item.title, item.url, item.cover))
                }
                rv.adapter = adapter
            }
        )
        // Tab titles come from categoryNames in the same order as the pages, so index i of both
        // refers to the same group.
        mDatabind.magicIndicator.bindViewPager2(mDatabind.musicVp2.viewPager2, categoryNames, false, 2)

        // Every applied response returns the pager to the first page.
        mDatabind.musicVp2.viewPager2.currentItem = 0
    }

    /** 获取跳转助手 */
    private fun getNavigator(): MusicPlayNavigator = proxyClick

    /**
     * 音乐列表页跳转助手。
     */
    inner class MusicPlayNavigator {
        fun openPlayer(data: MusicData) {
            val fragment = ToolMusicPlayFragment()
            val arg = Bundle().apply {
                putSerializable("MusicData", data)
            }
            // Arguments are attached only when an intent was created; if resultLauncher is still
            // null, the launch is skipped without error.
            val intent = BaseReplaceFragmentActivity.createIntent(fragment, mActivity)
            if (intent != null) {
                fragment.arguments = arg
                resultLauncher?.launch(intent)
            }
        }
    }

    /**
     * Set in initView and null until then, so openPlayer launches nothing before initView runs.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun initView(savedInstanceState: Bundle?) {
        // getNavigator returns the lazily created proxyClick, so the binding's click proxy and the
        // list's item clicks share one navigator instance.
        mDatabind.setClickProxy(getNavigator())
        mDatabind.setViewModel(mViewModel)

        // The lambda parameter shadows the mActivity property, and the padding is applied only
        // while the fragment is attached.
        activity?.let { mActivity ->
            // 设置状态栏透明
            StatusBarHelper.makeTransparent(mActivity)

            // 获取状态栏高度，动态设置给顶部容器
            val statusHeight = StatusBarHelper.getStatusBarHeight(mActivity)
            // Pushes flTranslucent's content down by the status bar height so it does not sit
            // under the now transparent status bar.
            ViewPaddingHelper.applyTopPadding(mDatabind.flTranslucent,statusHeight)
        }
        mDatabind.titleBar.titleBar.setTitle("\u51a5\u60f3\u97f3\u4e50")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Back in the title bar finishes the whole host activity, not just this fragment.
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }

            override fun onTitleClick(v: View?) {

            }

            override fun onRightClick(v: View?) {
            }
        })

        // Every finished play screen result is routed through onPlayResult.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 在此处统一处理返回结果
            onPlayResult(result)
        }
        Analytics.getInstance().track(AppConfig.instance,"musichomepg-show")
    }

    /**
     * Only RESULT_OK is passed on, with an empty Intent, so any data the play screen returns is
     * dropped; other result codes leave this activity's result unchanged.
     */
    private fun onPlayResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK, Intent())
        }
    }

    override fun layoutId() = R.layout.tool_fragment_music_list

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy of this fragment, after super.onDestroy.
        EventBus.getDefault().post(
            EventMessage(1020)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
