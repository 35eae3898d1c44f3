/*
 * Holds one boolean is_target; an unset value reads false, the same as a negative one.
 */
package com.garrilix.common.bean;

/** RTA 目标用户判断 */
public class RtaIsTargetBean {
    private boolean is_target;

    public boolean isIs_target() {
        return is_target;
    }

    public void setIs_target(boolean is_target) {
        this.is_target = is_target;
    }
}
