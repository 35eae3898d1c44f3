/*
 * Nests the data in a static Outres holding an int p and a TipObj with a title and a subtitle; the
 * outer class carries nothing itself.
 */
package com.garrilix.common.bean.qcjb;

/** 挽留弹窗 */
public class AnswerBackBean {

    public static class Outres {
        /**
         * Defaults to 0 when unset; this class attaches no meaning to its values.
         */
        private int p;
        private AnswerBackBean.Outres.TipObj tip_obj;

        public int getP() {
            return p;
        }

        public void setP(int p) {
            this.p = p;
        }

        public AnswerBackBean.Outres.TipObj getTip_obj() {
            return tip_obj;
        }

        /**
         * Stores the given TipObj by reference; null is accepted and comes back from getTip_obj.
         */
        public void setTip_obj(AnswerBackBean.Outres.TipObj tip_obj) {
            this.tip_obj = tip_obj;
        }

        public static class TipObj {
            private String title_msg;
            private String title_msg_sub;

            public String getTitle_msg() {
                return title_msg;
            }

            public void setTitle_msg(String title_msg) {
                this.title_msg = title_msg;
            }

            public String getTitle_msg_sub() {
                return title_msg_sub;
            }

            public void setTitle_msg_sub(String title_msg_sub) {
                this.title_msg_sub = title_msg_sub;
            }
        }
    }
}
