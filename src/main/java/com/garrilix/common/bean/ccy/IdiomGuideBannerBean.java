/*
 * Immutable pair of a page's text and its animation file name, fixed by the constructor; nulls
 * pass through unchecked.
 */
package com.garrilix.common.bean.ccy;

/** 成语引导页的一页：说明文字与动画文件 */
public class IdiomGuideBannerBean {
    private final String title;
    private final String jsonSrcFile;

    public IdiomGuideBannerBean(String title, String jsonSrcFile) {
        this.title = title;
        this.jsonSrcFile = jsonSrcFile;
    }

    public String getTitle() {
        return title;
    }

    public String getJsonSrcFile() {
        return jsonSrcFile;
    }
}
