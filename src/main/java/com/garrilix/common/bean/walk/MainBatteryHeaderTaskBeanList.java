/*
 * Wraps a list of MainHeaderTaskBean; the getter returns the stored list itself, which is null
 * until setList runs.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** 首页头部任务 */
public class MainBatteryHeaderTaskBeanList {
    private List<MainHeaderTaskBean> list;

    public List<MainHeaderTaskBean> getList() {
        return list;
    }

    public void setList(List<MainHeaderTaskBean> list) {
        this.list = list;
    }
}
