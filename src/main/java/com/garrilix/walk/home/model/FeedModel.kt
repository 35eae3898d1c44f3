/*
 * Flattens the walk/feed response into one list for the presenter. A HomeMeUserInfo wrapper is
 * added only when a user is present. A HomeMeDivider and then the feature items are added only
 * when features exist. The started flag is checked in both callbacks, and onDestroy also nulls the
 * presenter, so a late answer reaches nobody.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.home.presenter.HomePresenter

/**
 * 我的页数据：用户信息、分隔、功能列表，交给 presenter.showItems；失败交给 showTip。
 * onStart 之后才把结果交给页面，onDestroy 之后丢弃迟到的结果。
 */
class FeedModel(private var presenter: HomePresenter?) : NetworkClient.ApiCallback<FeedModel.MineFeed> {

    /** 服务端“我的”页的数据。 */
    class MineFeed {
        var user: HomeMeUserInfo.DataBean? = null
        var features: List<HomeMeFeatures.DataBean.ListBean>? = null
    }

    private val network = NetworkClient()
    private var started = false
    /**
     * Holds the last requested type, kept only so onSaveInstanceState can write it under
     * HomeMeFeedType.
     */
    private var feedType = ""

    fun loadFeed(uid: String?, type: String, page: Int) {
        feedType = type
        network.call("walk/feed", mapOf("uid" to (uid ?: ""), "type" to type, "page" to page.toString()), MineFeed::class.java, this)
    }

    override fun onSuccess(data: MineFeed?, status: Int, msg: String?) {
        // A result arriving before onStart is dropped, not queued, so a load issued earlier must
        // be repeated after onStart to be shown.
        if (!started) return
        val items = mutableListOf<Any>()
        // Example: a user plus two features gives [HomeMeUserInfo, HomeMeDivider, f1, f2]. No user
        // and no features gives an empty list, which is still passed to showItems.
        data?.user?.let { items.add(HomeMeUserInfo().apply { this.data = it }) }
        val features = data?.features.orEmpty()
        if (features.isNotEmpty()) {
            items.add(HomeMeDivider())
            items.addAll(features)
        }
        presenter?.showItems(items, status)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        if (started) presenter?.showTip(errMsg, errCode)
    }

    fun onStart() {
        started = true
    }

    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putString("HomeMeFeedType", feedType)
    }

    fun onDestroy() {
        // Clearing started before the network calls makes any callback that still arrives return
        // early.
        started = false
        network.cancel()
        presenter = null
    }
}
