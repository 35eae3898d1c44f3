/*
 * Wraps one SharedPreferences file opened in private mode by name. putString and remove stage
 * changes on a lazily created editor, and only commit writes them, stamping key "t" with the
 * current millis unless skipTimestamp is set. A null context leaves prefs null, so every write is
 * dropped and every read returns an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public String prefsName = "";
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean skipTimestamp = false;

    public PrefsStore(Context context, String adid, String keyStorename, boolean newFile, boolean skipTimestamp) {
        this.skipTimestamp = skipTimestamp;
        this.prefsName = keyStorename;
        this.context = context;
        if (context != null) {
            prefs = context.getSharedPreferences(keyStorename, 0);
        }
    }

    private void ensureEditor() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }

    }

    public void putString(String key, String value) {
        // "t" is reserved for the commit timestamp
        if (EmptyChecker.isEmpty(key)
                || key.equals("t")) {
            return;
        }

        ensureEditor();
        if (editor != null) {
            editor.putString(key, value);
        }

    }

    public String getString(String key) {
        if (prefs != null) {
            // A missing key and a stored empty string both come back as "".
            String value = prefs.getString(key, "");
            if (!EmptyChecker.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public void remove(String key) {
        if (!EmptyChecker.isEmpty(key)
                && !key.equals("t")) {
            ensureEditor();
            if (editor != null) {
                editor.remove(key);
            }

        }
    }

    public boolean commit() {
        long timestamp = System.currentTimeMillis();
        boolean mayRet = true;
        if (editor != null) {
            // Once any put or remove has created the editor, every later commit rewrites the
            // stamp, even with nothing new staged.
            if (!skipTimestamp && prefs != null) {
                editor.putLong("t", timestamp);
            }
            // With no editor yet, nothing is written and commit reports true.
            mayRet = editor.commit();
        }
        if (prefs != null && context != null
        ) {

            prefs = context.getSharedPreferences(prefsName, 0);
        }
        return mayRet;
    }

}
