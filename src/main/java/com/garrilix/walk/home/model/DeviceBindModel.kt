/*
 * Sends uid and did to user/bindDevice via requestGold. The ConfigProvider gets the GoldBean with
 * the device id itself as the type tag.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import unnamed.ConfigProvider

/**
 * 绑定设备领金币（每台设备一次）。
 */
class DeviceBindModel(private val listener: ConfigProvider) {
    private val network = NetworkClient()

    fun bind(uid: String, did: String) {
        network.requestGold("user/bindDevice", mapOf("uid" to uid, "did" to did), listener, did)
    }
}
