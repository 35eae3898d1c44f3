/*
 * Sends the ecpm value to ad/ecpmReward through the shared requestGold helper, so the
 * ConfigProvider receives the GoldBean tagged with type "ecpm".
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.ConfigProvider

/**
 * 看完激励视频后按广告 eCPM 领金币。
 */
class AdEcpmModel(private val listener: ConfigProvider) {
    private val network = NetworkClient()

    fun load(ecpm: String) {
        network.requestGold("ad/ecpmReward", mapOf("ecpm" to ecpm), listener, "ecpm")
    }
}
