package unnamed

/** 弹窗底部广告的场景 */
class AdParams(val position: String)

/** 横幅广告位：是否可关闭、场景名 */
class AdSlotParams(val closable: Boolean, val position: String)
