package unnamed

/** 列表子控件点击：即 BRVAH 的 OnItemChildClickListener */
typealias OnItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener
