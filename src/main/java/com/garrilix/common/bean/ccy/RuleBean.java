/*
 * Mutable title and content pair for a rules text; both fields stay null until set.
 */
package com.garrilix.common.bean.ccy;

/** 规则说明 */
public class RuleBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
