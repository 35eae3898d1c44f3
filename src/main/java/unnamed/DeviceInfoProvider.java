/*
 * Reads the id from the "device_info" store. If the id is missing or empty, it creates a new one,
 * stores it and commits it, then wraps it in DeviceInfo.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * 设备 Id 在首次取用时生成（24 位十六进制），保存在偏好文件中，以后每次返回同一个值。
 */
public final class DeviceInfoProvider {
    private static final String STORE_NAME = "device_info";
    private static final String KEY_ID = "device_id";

    private DeviceInfoProvider() {
    }

    /**
     * context 为 null 时返回 null。
     */
    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        if (context == null) {
            return null;
        }
        PrefsStore store = new PrefsStore(context, "", STORE_NAME, false, false);
        // Reading and creating both run under the class lock, so concurrent first calls in this
        // process end up with one id.
        String id = store.getString(KEY_ID);
        if (EmptyChecker.isEmpty(id)) {
            // A UUID string without its dashes has 32 hex digits, and the first 24 of them are
            // kept.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            store.putString(KEY_ID, id);
            // The new id is committed before it is returned, so later calls read it back instead
            // of generating another.
            store.commit();
        }
        return new DeviceInfo(id);
    }
}
