/*
 * Describes the answer home screen as one static Result holding binding flags, counters, a rules
 * link and a withdrawal limit, plus three nested groups: lives in Live, challenge progress in
 * CgingInfo and draw amounts in DrawRule. Every field is an object type (Integer, Boolean, String
 * or a nested class), so null marks a value never set, distinct from false or 0. Unboxing any
 * Integer or Boolean into a primitive, as in an if test or an int assignment, throws
 * NullPointerException when it is null.
 */
package com.garrilix.common.bean.qcjb;

/** 答题首页 */
public class AnswerHomeBean {

    public static class Result {
        private Integer bmCgStatus;
        /**
         * bind_phone has a setter, while bind_wx and bind_ali have getters only, so outside code
         * cannot change those two.
         */
        private Boolean bind_phone;
        private Boolean bind_wx;
        private Boolean bind_ali;
        /**
         * Name kept exactly as it stands; its getter and setter repeat the same spelling.
         */
        private String ctivity_rules_link;
        /**
         * bm_count and cgadopt are plain Integer counters with setters; nothing here limits their
         * range.
         */
        private Integer bm_count;
        private Integer cgadopt;
        /**
         * Held as a String, not a number, so comparing it with an amount needs parsing by the
         * caller.
         */
        private String withdrawalLimit;
        private AnswerHomeBean.Result.Live live;
        private AnswerHomeBean.Result.CgingInfo cgingInfo;
        private AnswerHomeBean.Result.DrawRule drawRule;

        public Integer getBmCgStatus() {
            return bmCgStatus;
        }

        public void setBmCgStatus(Integer bmCgStatus) {
            this.bmCgStatus = bmCgStatus;
        }

        public Boolean getBind_wx() {
            return bind_wx;
        }

        public Boolean getBind_ali() {
            return bind_ali;
        }

        public Boolean getBind_phone() {
            return bind_phone;
        }

        public void setBind_phone(Boolean bind_phone) {
            this.bind_phone = bind_phone;
        }

        public String getCtivity_rules_link() {
            return ctivity_rules_link;
        }

        public void setCtivity_rules_link(String ctivity_rules_link) {
            this.ctivity_rules_link = ctivity_rules_link;
        }

        public Integer getBm_count() {
            return bm_count;
        }

        public void setBm_count(Integer bm_count) {
            this.bm_count = bm_count;
        }

        public Integer getCgadopt() {
            return cgadopt;
        }

        public void setCgadopt(Integer cgadopt) {
            this.cgadopt = cgadopt;
        }

        public String getWithdrawalLimit() {
            return withdrawalLimit;
        }

        public void setWithdrawalLimit(String withdrawalLimit) {
            this.withdrawalLimit = withdrawalLimit;
        }

        public AnswerHomeBean.Result.Live getLive() {
            return live;
        }

        public void setLive(AnswerHomeBean.Result.Live live) {
            this.live = live;
        }

        public AnswerHomeBean.Result.CgingInfo getCgingInfo() {
            return cgingInfo;
        }

        public void setCgingInfo(AnswerHomeBean.Result.CgingInfo cgingInfo) {
            this.cgingInfo = cgingInfo;
        }

        public AnswerHomeBean.Result.DrawRule getDrawRule() {
            return drawRule;
        }

        public void setDrawRule(AnswerHomeBean.Result.DrawRule drawRule) {
            this.drawRule = drawRule;
        }

        /**
         * Challenge progress: remaining time, count and sjjsb_time, all boxed and nullable.
         */
        public static class CgingInfo {
            private Integer remainingTime;
            private Integer cgNum;
            private Integer sjjsb_time;

            public Integer getRemainingTime() {
                return remainingTime;
            }

            public void setRemainingTime(Integer remainingTime) {
                this.remainingTime = remainingTime;
            }

            public Integer getCgNum() {
                return cgNum;
            }

            public void setCgNum(Integer cgNum) {
                this.cgNum = cgNum;
            }

            public Integer getSjjsb_time() {
                return sjjsb_time;
            }

            public void setSjjsb_time(Integer sjjsb_time) {
                this.sjjsb_time = sjjsb_time;
            }
        }

        /**
         * All three values are kept as strings and nothing here converts them, so a caller doing
         * arithmetic must parse them first.
         */
        public static class DrawRule {
            private String money;
            private String routine_money;
            private String num;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRoutine_money() {
                return routine_money;
            }

            public void setRoutine_money(String routine_money) {
                this.routine_money = routine_money;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Lives state for the home screen; beyond the fields of LiveBean it also carries
         * video_day_num, and uses Integer instead of int so absent values stay null.
         */
        public static class Live {
            private Integer lives;
            private Integer free_power_num;
            private String free_power_num_admin;
            /**
             * An unset value is null here, whereas the int next_live_time in LiveBean would read
             * 0.
             */
            private Integer next_live_time;
            private Integer video_day_num;

            public Integer getLives() {
                return lives;
            }

            public void setLives(Integer lives) {
                this.lives = lives;
            }

            public Integer getFree_power_num() {
                return free_power_num;
            }

            public void setFree_power_num(Integer free_power_num) {
                this.free_power_num = free_power_num;
            }

            public String getFree_power_num_admin() {
                return free_power_num_admin;
            }

            public void setFree_power_num_admin(String free_power_num_admin) {
                this.free_power_num_admin = free_power_num_admin;
            }

            public Integer getNext_live_time() {
                return next_live_time;
            }

            public void setNext_live_time(Integer next_live_time) {
                this.next_live_time = next_live_time;
            }

            public Integer getVideo_day_num() {
                return video_day_num;
            }

            public void setVideo_day_num(Integer video_day_num) {
                this.video_day_num = video_day_num;
            }
        }
    }
}
