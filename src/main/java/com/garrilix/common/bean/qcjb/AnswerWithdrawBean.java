/*
 * Holds a static Result with binding flags, money, lives, text fields and a LevelWithdraw.
 * LevelWithdraw carries a title, a description and a list of Rule_list entries, each a withdrawal
 * tier with its amount, status, counts and verification flags. Rule_list is declared inside Result
 * beside LevelWithdraw, not inside it, so it is named AnswerWithdrawBean.Result.Rule_list. Result
 * uses object types that may be null, while Rule_list uses primitives for its numbers and flags,
 * which default to 0 or false.
 */
package com.garrilix.common.bean.qcjb;

import java.util.List;

/** 答题钱包 */
public class AnswerWithdrawBean {

    public static class Result {
        private Integer bmCgStatus;
        private Boolean bind_wx;
        private Boolean bind_zfb;
        /**
         * Money is a String in Result but a float in Rule_list; the two are not converted into
         * each other here.
         */
        private String money;
        private String ctivity_rules_link;
        private Integer lives;
        private Integer video_day_num;
        /**
         * Kept as it stands; UserWalletBean has a field of the same name and type.
         */
        private String yzsm;
        private AnswerWithdrawBean.Result.LevelWithdraw level_withdraw;

        public Integer getBmCgStatus() {
            return bmCgStatus;
        }

        public void setBmCgStatus(Integer bmCgStatus) {
            this.bmCgStatus = bmCgStatus;
        }

        public Boolean getBind_wx() {
            return bind_wx;
        }

        public void setBind_wx(Boolean bind_wx) {
            this.bind_wx = bind_wx;
        }

        public Boolean getBind_zfb() {
            return bind_zfb;
        }

        public void setBind_zfb(Boolean bind_zfb) {
            this.bind_zfb = bind_zfb;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCtivity_rules_link() {
            return ctivity_rules_link;
        }

        public void setCtivity_rules_link(String ctivity_rules_link) {
            this.ctivity_rules_link = ctivity_rules_link;
        }

        public Integer getLives() {
            return lives;
        }

        public void setLives(Integer lives) {
            this.lives = lives;
        }

        public Integer getVideo_day_num() {
            return video_day_num;
        }

        public void setVideo_day_num(Integer video_day_num) {
            this.video_day_num = video_day_num;
        }

        public String getYzsm() {
            return yzsm;
        }

        public void setYzsm(String yzsm) {
            this.yzsm = yzsm;
        }

        public AnswerWithdrawBean.Result.LevelWithdraw getLevel_withdraw() {
            return level_withdraw;
        }

        public void setLevel_withdraw(AnswerWithdrawBean.Result.LevelWithdraw level_withdraw) {
            this.level_withdraw = level_withdraw;
        }

        public static class LevelWithdraw {
            private String title;
            private String desc;
            /**
             * The list holds Rule_list, a sibling class in Result, and is returned as the stored
             * reference without copying.
             */
            private List<AnswerWithdrawBean.Result.Rule_list> rule_list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<AnswerWithdrawBean.Result.Rule_list> getRule_list() {
                return rule_list;
            }

            public void setRule_list(List<AnswerWithdrawBean.Result.Rule_list> rule_list) {
                this.rule_list = rule_list;
            }
        }

        public static class Rule_list {
            /**
             * A float, so a value such as 0.1 is stored only approximately.
             */
            private float money;
            private int jlsp_num;
            private String verify_mode;
            private int withdraw_id;
            /** 1 去闯关，2 可提现，3 已提现 */
            private int withdraw_status;
            private String captcha_id;
            /** 需闯关数、已闯关数 */
            private int need_num;
            /**
             * Nothing here derives from need_num and finish_num; a gap such as 5 - 3 = 2 is not
             * computed in this class.
             */
            private int finish_num;

            /**
             * withdraw_status, captcha_id, need_num, finish_num and is_big can be read but not set
             * from outside this class.
             */
            public int getWithdraw_status() {
                return withdraw_status;
            }

            public String getCaptcha_id() {
                return captcha_id;
            }

            public int getNeed_num() {
                return need_num;
            }

            public int getFinish_num() {
                return finish_num;
            }

            public float getMoney() {
                return money;
            }

            public void setMoney(float money) {
                this.money = money;
            }

            public int getJlsp_num() {
                return jlsp_num;
            }

            public void setJlsp_num(int jlsp_num) {
                this.jlsp_num = jlsp_num;
            }

            public String getVerify_mode() {
                return verify_mode;
            }

            public void setVerify_mode(String verify_mode) {
                this.verify_mode = verify_mode;
            }

            public int getWithdraw_id() {
                return withdraw_id;
            }

            public void setWithdraw_id(int withdraw_id) {
                this.withdraw_id = withdraw_id;
            }

            /**
             * These three accessors are named after the field, not in get/set form, and is_big has
             * no setter.
             */
            private boolean is_big;
            private boolean is_verify_captcha;
            /**
             * An int, not a boolean like is_verify_captcha, so it can hold more than two states;
             * the class gives the values no meaning.
             */
            private int is_verify_phone;
            
            public boolean is_big() {
                return is_big;
            }
            
            public boolean is_verify_captcha() {
                return is_verify_captcha;
            }
            
            /**
             * Writes the same field that is_verify_captcha() reads; the naming breaks the usual
             * get/set pair.
             */
            public void set_verify_captcha(boolean verifyCaptcha) {
                this.is_verify_captcha = verifyCaptcha;
            }
            
            public int is_verify_phone() {
                return is_verify_phone;
            }
            
            public void set_verify_phone(int verifyPhone) {
                this.is_verify_phone = verifyPhone;
            }
        }
    }
}
