package unnamed;

/** 网页通过 JS 调到原生：提交的数据（JSON 字符串）交给 onJsCall。 */
public interface JsCallListener {
    void onJsCall(String data);

    /** 页面要求跳转（没有处理的页面忽略）。 */
    default void jumpTo(String data) {
    }

    /** 页面要求按关键字和地址搜索（没有处理的页面忽略）。 */
    default void jumpBaidu(String keywords, String address) {
    }
}
