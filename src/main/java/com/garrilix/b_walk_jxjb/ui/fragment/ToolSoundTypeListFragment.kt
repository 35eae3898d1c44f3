/*
 * Shows a paged list of sounds for one type and plays them through the shared SoundPlayerManager.
 * playingPosition and each row's isPlay flag record the selected row, and three paths change them
 * together: item clicks, the app-wide autoNextMusic events, and pull-to-refresh through
 * stopCurrentPlayback. Every change sets the flags and then redraws the whole adapter. List pages
 * come from mViewModel.getSoundTypeList, arrive on soundTypeListResult, and handleLoadResult
 * applies them to the adapter and the refresh layout.
 */
package com.garrilix.b_walk_jxjb.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.b_walk_jxjb.databinding.ToolFragmentSoundTypeListBinding
import com.garrilix.b_walk_jxjb.player.SoundPlayerManager
import com.garrilix.b_walk_jxjb.ui.adapter.ToolSoundTypeListAdapter
import com.garrilix.b_walk_jxjb.viewmodel.SoundTypeListViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.handleLoadResult
import com.garrilix.mvvm.ext.setupRecyclerView

class ToolSoundTypeListFragment : BaseDbFragment<SoundTypeListViewModel, ToolFragmentSoundTypeListBinding>() {

    /**
     * Used when the fragment has no TYPE argument, and sent as the type with every list request.
     */
    private var soundType = "315873"

    /**
     * Index into soundAdapter.data of the selected row, or -1 when no row is selected; the
     * auto-next observer and the click handler both index the list with it.
     */
    private var playingPosition = -1

    private val soundAdapter by lazy {
        ToolSoundTypeListAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // When the player reports it is not playing and a row is selected, moves the selection to
        // the next row; this observer changes only flags and the index and does not call the
        // player.
        appViewModel.autoNextMusic.observeInFragment(this) { autoNextMusicModel ->
            autoNextMusicModel.run {
                if (!this.isPlaying && playingPosition != -1) {
                    // 取消前一个播放状态
                    soundAdapter.data[playingPosition].also {
                        it.isPlay = false
                    }
                    // 播放下一个
                    playingPosition++
                    if (playingPosition >= soundAdapter.data.size) {
                        soundAdapter.data[0].also {
                            it.isPlay = true
                        }
                        // 重置播放状态
                        playingPosition = 0
                    } else {
                        // 设置当前播放状态为下一个
                        soundAdapter.data[playingPosition].also {
                            it.isPlay = true
                        }
                    }
                    soundAdapter.notifyDataSetChanged()
                }
            }
        }
        // 普通列表数据加载
        mViewModel.soundTypeListResult.observe(viewLifecycleOwner) { result ->
            handleLoadResult(result, soundAdapter, mDatabind.refreshLayout)
        }
    }

    companion object {
        /**
         * @param type 音效类型
         */
        fun newInstance(type: String): ToolSoundTypeListFragment {
            // Stores the type under "TYPE", the same key that initView reads back with the same
            // default.
            val args = Bundle()
            args.putString("TYPE", type)
            val fragment = ToolSoundTypeListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        arguments?.let {
            soundType = it.getString("TYPE", "315873")
        }
        setupRecyclerView()

        mDatabind.refreshLayout.apply {
            resetNoMoreData()
            // Refresh stops playback and requests the first page; load-more requests the next page
            // of the same type.
            setOnRefreshListener { loadData(true) }
            setOnLoadMoreListener { loadData(false) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        mDatabind.recyclerView.setupRecyclerView(LinearLayoutManager(context), soundAdapter, false)
        // Clicking the selected row toggles between pause and resume, using the player's current
        // state. Clicking any other row clears every flag, marks that row, and starts the player
        // on the adapter's list at that position. Both branches end with playingPosition set to
        // the clicked row.
        soundAdapter.setOnItemClickListener { adapter, view, position ->
            if (playingPosition == position) {
                // 如果是當前播放的歌曲，根據狀態進行暫停或播放
                if (SoundPlayerManager.isPlaying()) {
                    SoundPlayerManager.pause()
                    soundAdapter.data[position].also {
                        it.isPlay = false
                    }

                    soundAdapter.notifyDataSetChanged()
                } else {
                    SoundPlayerManager.resume()
                    soundAdapter.data[position].also {
                        it.isPlay = true
                    }
                    soundAdapter.notifyDataSetChanged()
                }
            } else {
                // All flags are cleared before one is set, so the previous row, wherever it is,
                // stops showing as playing.
                soundAdapter.data.indices.forEach {
                    soundAdapter.data[it].also {
                        it.isPlay = false
                    }
                }
                soundAdapter.data[position].also {
                    it.isPlay = true
                }
                // 仅单选中
                soundAdapter.notifyDataSetChanged()
                SoundPlayerManager.apply {
                    playlist = soundAdapter.data
                    currentIndex = position
                    playCurrent()
                }

            }

            playingPosition = position
        }
    }

    /**
     * Releases the player and clears the selected row's flag before a refresh replaces the rows;
     * does nothing when no row is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun stopCurrentPlayback() {
        // 取消前一个播放状态
        if (playingPosition != -1) {
            // Runs for a playing or a paused selection, so no index or flag outlives the list.
            SoundPlayerManager.release()
            soundAdapter.data[playingPosition].also {
                it.isPlay = false
            }
            soundAdapter.notifyDataSetChanged()
            // Setting the index back to -1 makes the auto-next observer skip its update until a
            // row is clicked again.
            playingPosition = -1
        }
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
            // Playback stops before the request, so the old index cannot point into rows that the
            // refresh replaces.
            stopCurrentPlayback()
        } else
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)

        mViewModel.getSoundTypeList(isRefresh, soundType, "12")
    }

    override fun onResume() {
        super.onResume()
        // Loads the first page only while the list is empty, so coming back to the fragment keeps
        // the loaded rows and the selection. Unlike loadData, this path leaves the refresh layout
        // and the player alone.
        if (soundAdapter.data.isEmpty()) {
            mViewModel.getSoundTypeList(true, soundType, "12")
        }
    }
}
