/*
 * Holds analysis results in three parts: a list of History points, one Total summary and a list of
 * BestHistory records. AnalyseChartData and AnalysePersonBestData take these nested types.
 * History.valX is a float that can serve as a chart value directly, while BestHistory.valX and
 * every Total field are Strings that must be parsed before arithmetic. All three top-level fields
 * are null until set.
 */
package com.garrilix.common.bean;

import java.util.List;

/** 运动分析 */
public class HomeAnalyse {
    /**
     * The getter returns the stored list, not a copy, so changes to it show through.
     */
    private List<HomeAnalyse.History> history;
    private HomeAnalyse.Total total;
    private List<HomeAnalyse.BestHistory> bestHistory;

    public List<HomeAnalyse.History> getHistory() {
        return history;
    }

    public void setHistory(List<HomeAnalyse.History> history) {
        this.history = history;
    }

    public HomeAnalyse.Total getTotal() {
        return total;
    }

    public void setTotal(HomeAnalyse.Total total) {
        this.total = total;
    }

    public List<HomeAnalyse.BestHistory> getBestHistory() {
        return bestHistory;
    }

    public void setBestHistory(List<HomeAnalyse.BestHistory> bestHistory) {
        this.bestHistory = bestHistory;
    }

    public static class BestHistory {
        private String date;
        private String icon;
        private String title;
        /**
         * Has the same name as History.valX but is a String here, so code moving a value between
         * the two has to parse or format it.
         */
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValX() {
            return valX;
        }

        public void setValX(String valX) {
            this.valX = valX;
        }
    }

    public static class History {
        /**
         * Stored as a float, so 8500 becomes 8500.0f. Above 16,777,216 (2^24), a float can no
         * longer hold every whole number exactly.
         */
        private float valX;
        private String title;
        private String date;
        private String tips;

        public float getValX() {
            return valX;
        }

        public void setValX(float valX) {
            this.valX = valX;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    public static class Total {
        private String len;
        private String allTime;
        private String ka;
        /**
         * A String like the other totals; this class fixes no unit or format for it.
         */
        private String pace;

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getAllTime() {
            return allTime;
        }

        public void setAllTime(String allTime) {
            this.allTime = allTime;
        }

        public String getKa() {
            return ka;
        }

        public void setKa(String ka) {
            this.ka = ka;
        }

        public String getPace() {
            return pace;
        }

        public void setPace(String pace) {
            this.pace = pace;
        }
    }
}
