/*
 * Holds a video task reply whose nested Data carries one integer, remain_time, read through
 * getData().getRemain_time().
 */
package com.garrilix.common.bean.walk;

/** 视频任务 */
public class VideoTaskInfo {
    private VideoTaskInfo.Data data;

    public VideoTaskInfo.Data getData() {
        return data;
    }

    public void setData(VideoTaskInfo.Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int remain_time;

        public int getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }
    }
}
