/*
 * Holds a description, an int level and an Integer user_level; level reads 0 when unset,
 * user_level null.
 */
package com.garrilix.common.bean.tx;

/** 千元提现进度 */
public class Qianyuan_data {
    private String describe;
    private int level;
    /**
     * Boxed, so comparing it with level needs a null check first.
     */
    private Integer user_level;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Integer getUser_level() {
        return user_level;
    }

    public void setUser_level(Integer user_level) {
        this.user_level = user_level;
    }
}
