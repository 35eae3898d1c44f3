/*
 * Holds one device id, fixed when the object is constructed.
 */
package unnamed;

/**
 * 设备信息：本机的设备 Id。
 */
public class DeviceInfo {
    private final String id;

    public DeviceInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
