/*
 * Maps one page of tracks that ApiRequest.soundTypeList decodes into Result, with the list reached
 * through Result.getData().getData(). Each Data_2 item holds track text fields and a local isPlay
 * flag. AutoNextMusicModel carries a list of these items together with a current position. The
 * outer class has no fields and only groups the nested types.
 */
package com.garrilix.common.model.callshow;

import java.util.List;

/** 铃声列表 */
public class SoundTypeListBean {

    public static class Result {
        private SoundTypeListBean.Result.Data data;

        public SoundTypeListBean.Result.Data getData() {
            return data;
        }

        public void setData(SoundTypeListBean.Result.Data data) {
            this.data = data;
        }

        public static class Data {
            /**
             * Kept as a String rather than a number.
             */
            private String retcode;
            /**
             * Null until set, so reading the items needs a null check at this level too.
             */
            private List<SoundTypeListBean.Result.Data.Data_2> data;

            public String getRetcode() {
                return retcode;
            }

            public void setRetcode(String retcode) {
                this.retcode = retcode;
            }

            public List<SoundTypeListBean.Result.Data.Data_2> getData() {
                return data;
            }

            public void setData(List<SoundTypeListBean.Result.Data.Data_2> data) {
                this.data = data;
            }

            /**
             * One track; all six reply values are Strings and stay null until set.
             */
            public static class Data_2 {
                private String title;
                private String singer;
                private String imgurl;
                private String audiourl;
                /**
                 * duration and listencount are Strings, so any arithmetic or numeric formatting
                 * needs parsing first.
                 */
                private String duration;
                private String listencount;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSinger() {
                    return singer;
                }

                public void setSinger(String singer) {
                    this.singer = singer;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public String getAudiourl() {
                    return audiourl;
                }

                public void setAudiourl(String audiourl) {
                    this.audiourl = audiourl;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public String getListencount() {
                    return listencount;
                }

                public void setListencount(String listencount) {
                    this.listencount = listencount;
                }

                /**
                 * transient, so Java serialization leaves it out; it defaults to false and changes
                 * only through setPlay.
                 */
                private transient boolean isPlay;
                
                /**
                 * The getter is isPlay and the setter is setPlay, following JavaBean naming for
                 * booleans.
                 */
                public boolean isPlay() {
                    return isPlay;
                }
                
                public void setPlay(boolean play) {
                    this.isPlay = play;
                }
            }
        }
    }
}
