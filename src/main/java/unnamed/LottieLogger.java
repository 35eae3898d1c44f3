/*
 * Routes Lottie logging to Android Log under the tag LOTTIE. Error and debug messages print at
 * debug level only while L.DBG is set. Warnings always print, but each distinct message text
 * prints just once per process.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LottieLogger implements com.airbnb.lottie.LottieLogger {

    /**
     * Static and never cleared, so suppression is shared by all instances and the set grows with
     * each new warning text.
     */
    private static final Set<String> warnedMessages = new HashSet<>();

    @Override
    public void error(String message, Throwable throwable){

        // Debug output appears only while com.airbnb.lottie.L.DBG is true.
        if (com.airbnb.lottie.L.DBG) {
            Log.d("LOTTIE", message, throwable);
        }

    }

    @Override
    public void warning(String message){
        warning(message, null);
    }

    @Override
    public void debug(String message, Throwable throwable){

        if (com.airbnb.lottie.L.DBG) {
            Log.d("LOTTIE", message, throwable);
        }

    }

    @Override
    public void debug(String message){
        debug(message, null);
    }

    // Logs each distinct warning message only once
    @Override
    public void warning(String message, Throwable throwable){
        // Keyed on the message alone, so a repeat that comes with a different throwable is still
        // suppressed.
        if (warnedMessages.contains(message)) { return; }
        Log.w("LOTTIE", message, throwable);
        warnedMessages.add(message);
    }


}
