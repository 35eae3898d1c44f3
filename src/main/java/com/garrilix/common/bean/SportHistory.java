/*
 * Pairs one Total summary (num, len, ka) with a list of History entries (date, icon, valX). Every
 * value is a String, so sums or charts need parsing first. Both top-level fields are null until
 * set. These nested Total and History classes are separate from HomeAnalyse's classes of the same
 * names, so one can't be passed where the other is expected.
 */
package com.garrilix.common.bean;

import java.util.List;

/** 运动记录 */
public class SportHistory {
    private SportHistory.Total total;
    /**
     * The getter returns the stored list, not a copy.
     */
    private List<SportHistory.History> history;

    public SportHistory.Total getTotal() {
        return total;
    }

    public void setTotal(SportHistory.Total total) {
        this.total = total;
    }

    public List<SportHistory.History> getHistory() {
        return history;
    }

    public void setHistory(List<SportHistory.History> history) {
        this.history = history;
    }

    public static class History {
        private String date;
        private String icon;
        private String valX;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getValX() {
            return valX;
        }

        public void setValX(String valX) {
            this.valX = valX;
        }
    }

    public static class Total {
        private String num;
        private String len;
        private String ka;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getKa() {
            return ka;
        }

        public void setKa(String ka) {
            this.ka = ka;
        }
    }
}
