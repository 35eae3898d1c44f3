/*
 * Callbacks for fetching an ad and for reporting its show and click; a failed fetch carries a
 * message and a code.
 */
package unnamed;

import com.garrilix.common.bean.TAAdBean;

/** 推啊广告的获取与展示 / 点击上报结果 */
public interface AdFetchListener {
    void onFetchSuccess(TAAdBean bean, String msg);

    void onFetchFail(String msg, int code);

    void onReportShowSuccess();

    void onReportShowFail();

    void onReportClickSuccess();

    void onReportClickFail();
}
