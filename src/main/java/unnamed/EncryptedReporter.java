/*
 * Encrypts one value and reports it as a single-entry map through EventReporter, under the class
 * lock.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class EncryptedReporter {
    public static synchronized void reportEncrypted(Context context, String eventId, String key, String rawValue) {
        if (StringUtils.isEmpty(eventId) || StringUtils.isEmpty(key) || context == null) {
            return;
        }
        // Empty ids or a null context return early, and any encryption or reporting error is
        // swallowed, so callers get no signal.
        try {
            String encrypted = CryptoHelper.encrypt(CryptoHelper.getKey(), rawValue);
            Map<String, String> map = new HashMap<>();
            map.put(key, encrypted);
            EventReporter.report(context, eventId, map);
        } catch (Throwable ignored) {

        }

    }
}
