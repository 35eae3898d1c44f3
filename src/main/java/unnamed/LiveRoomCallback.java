/*
 * Receives live-room events: countdowns with a start flag, start and end, red packages, updates,
 * joins, notices and closing.
 */
package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

public interface LiveRoomCallback {
    void onCountdown(int time, boolean isStart);

    void onLiveStart();

    void onLiveEnd();

    void onRedPackage(RedPackageBean data);

    void onLiveUpdate(LiveBean data);

    void onUserJoin(String message);

    void onNotice(String message);

    void onClose();
}
