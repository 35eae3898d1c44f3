package unnamed;

/** 红包雨页面的 JS 调用，参数原样交给 onCall。 */
public interface JsHbyListener {
    void onCall(String args);
}
