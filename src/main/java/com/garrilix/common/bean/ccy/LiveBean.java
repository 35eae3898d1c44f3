/*
 * Mutable holder of a lives count, a next-life time and a free power count with a companion text
 * field, read and written through plain getters and setters.
 */
package com.garrilix.common.bean.ccy;

/** 体力 */
public class LiveBean {
    private int lives;
    /**
     * Primitive ints default to 0, so an unset value cannot be told apart from a real zero.
     */
    private int next_live_time;
    private int free_power_num;
    /**
     * Kept as a String beside the int free_power_num; the two are not linked or converted in this
     * class.
     */
    private String free_power_num_admin;

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public void setNext_live_time(int next_live_time) {
        this.next_live_time = next_live_time;
    }

    public int getFree_power_num() {
        return free_power_num;
    }

    public void setFree_power_num(int free_power_num) {
        this.free_power_num = free_power_num;
    }

    public String getFree_power_num_admin() {
        return free_power_num_admin;
    }

    public void setFree_power_num_admin(String free_power_num_admin) {
        this.free_power_num_admin = free_power_num_admin;
    }
}
