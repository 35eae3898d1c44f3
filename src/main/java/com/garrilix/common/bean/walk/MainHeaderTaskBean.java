/*
 * Describes one header task with a type, title, remain_num, rule_id, gold, times and a sign_data
 * object. rule_id, gold and sign_data have getters only, so they can be filled only from inside
 * the class or by reflection; the other fields also have setters.
 */
package com.garrilix.common.bean.walk;

public class MainHeaderTaskBean {
    private String type;
    private String title;
    private int remain_num;
    private int rule_id;
    private int gold;
    private int times;
    private com.garrilix.common.bean.xyjb.NewerSevenSignInBean sign_data;

    public int getRule_id() {
        return rule_id;
    }

    public int getGold() {
        return gold;
    }

    /** 剩余冷却秒数，首页每秒减一 */
    public int getTimes() {
        return times;
    }

    /**
     * setTimes accepts any int without clamping, e.g. 0 minus one gives -1.
     */
    public void setTimes(int times) {
        this.times = times;
    }

    public com.garrilix.common.bean.xyjb.NewerSevenSignInBean getSign_data() {
        return sign_data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(int remain_num) {
        this.remain_num = remain_num;
    }
}
