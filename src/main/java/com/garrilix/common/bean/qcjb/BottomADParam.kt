/*
 * Read-only ad settings copied from constructor arguments under new names; @JvmOverloads lets Java
 * callers omit adHeight, which is then 0.
 */
package com.garrilix.common.bean.qcjb

/** 弹窗底部广告参数：能否关闭、场景名、广告位（可带广告高度，dp） */
class BottomADParam @JvmOverloads constructor(canCloseAd: Boolean, portSence: String, source: String, adHeight: Int = 0) {
    val isDialog: Boolean = canCloseAd
    val module_type: String = portSence
    val did: String = source
    val height: Int = adHeight
}
