package com.garrilix.common.bean.qcjb

/** 弹窗底部广告参数：能否关闭、场景名、广告位 */
class BottomADParam(canCloseAd: Boolean, portSence: String, source: String) {
    val isDialog: Boolean = canCloseAd
    val module_type: String = portSence
    val did: String = source
}
