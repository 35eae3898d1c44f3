/*
 * Returns the id from DeviceInfoProvider, or a fixed fallback string when the provider gives no
 * info or an empty id.
 */
package unnamed;

import android.content.Context;

public class DeviceIdUtils {

    /**
     * @param context
     * @return
     */
    @Deprecated
    public static String getDeviceIdLegacy(Context context) {
        // Kept for old callers; it returns exactly what getDeviceId returns.
        return getDeviceId(context);
    }

    /**
     * 获取设备Id
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(context);
        if (deviceInfo == null || EmptyChecker.isEmpty(deviceInfo.getId())) {
            return "ffffffffffffffffffffffff";
        }
        return deviceInfo.getId();
    }
}
