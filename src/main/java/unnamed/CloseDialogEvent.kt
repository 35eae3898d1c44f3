package unnamed

/** 弹窗关闭，带弹窗标签和附带数据。 */
class CloseDialogEvent(val tag: String?, val data: Any?)
