/*
 * Holds an int version, its display name, a message and is_force. is_force is stored as an int
 * rather than a boolean, so tests must compare it against a number. Both ints read 0 until set.
 */
package com.garrilix.common.bean;

/** 版本更新 */
public class UpdateInfoBean {
    private int version;
    private String versionname;
    private String message;
    private int is_force;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
}
