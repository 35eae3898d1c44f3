/*
 * Carries a list of broadcast strings in a static Result; the getter returns the stored list
 * itself, null until set.
 */
package com.garrilix.common.bean.qcjb;

import java.util.List;

/** 滚动播报 */
public class AnswerRollingBean {

    public static class Result {
        private List<String> broadcastList;

        public List<String> getBroadcastList() {
            return broadcastList;
        }

        public void setBroadcastList(List<String> broadcastList) {
            this.broadcastList = broadcastList;
        }
    }
}
