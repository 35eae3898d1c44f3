/*
 * Wraps a single list of AnswerRedBean items; the getter returns the stored list, or null if none
 * was set.
 */
package com.garrilix.common.bean.ccy;

import java.util.List;

/** 红包列表 */
public class RedListBean {
    private List<AnswerRedBean> list;

    public List<AnswerRedBean> getList() {
        return list;
    }

    public void setList(List<AnswerRedBean> list) {
        this.list = list;
    }
}
