/*
 * Reports whether the device runs API level 28 or newer.
 */
package unnamed;

import android.os.Build;

public class BuildUtil {
    public static boolean isAndroidPOrLater() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= 28;
    }
}
