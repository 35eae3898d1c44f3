/*
 * Keeps the banner settings from setAdParams and uses them in show to pick the ad key, which is
 * passed with the container to AdNetwork.showBanner.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import adnetwork.AdNetwork

/**
 * 信息流 / 横幅广告：setAdParams 设定是否弹窗场景、场景名与广告位，show 放进容器。
 */
class AdBannerPresenter private constructor() {

    private var isDialog = false
    private var moduleType: String = ""
    private var did: String = ""

    fun setAdParams(isDialog: Boolean, moduleType: String?, did: String?) {
        this.isDialog = isDialog
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    fun show(activity: Activity?, container: FrameLayout?) {
        if (container == null || activity == null || activity.isFinishing) return
        container.visibility = View.VISIBLE
        // A non-empty did is used as it stands; otherwise moduleType "home" gives the key
        // "banner-home".
        AdNetwork.showBanner(if (did.isNotEmpty()) did else "banner-$moduleType", container)
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity?): AdBannerPresenter = AdBannerPresenter()
    }
}
