/*
 * Single-method Java interface, so Kotlin callers can pass a lambda.
 */
package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;

/** RTA 目标用户查询的结果（查询失败时为 null）。 */
public interface RtaListener {
    void onRtaTarget(RtaIsTargetBean isTarget);
}
