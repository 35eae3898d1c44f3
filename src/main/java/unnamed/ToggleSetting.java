/*
 * Holds an optional on/off flag, treated as off while null, and a channel name that matchesChannel
 * compares against.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 渠道开启/关闭设置
 *
 */
public class ToggleSetting {

    public  Boolean enabled;
    public  String channel;

    /**
     * Tells an unset flag apart from an explicit false, which isEnabled cannot do.
     */
    public boolean isEnabledSet() {
        return enabled != null;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean isEnabled() {
        if (enabled != null) {
            return enabled.booleanValue();
        } else {
            return false;
        }
    }
    public boolean matchesChannel(String currentChannel) {
        // A null or empty current channel never matches, even when the stored channel is also null
        // or empty.
        if (TextUtils.isEmpty(currentChannel)) {
            return false;
        }
        if (TextUtils.equals(channel, currentChannel)) {
            return true;
        } else {
            return false;
        }
    }

    public void setChannel(String value) {
        this.channel = value;
    }




}
