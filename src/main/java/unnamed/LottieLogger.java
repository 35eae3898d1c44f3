package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class LottieLogger implements com.airbnb.lottie.u39e {

    /**
     * Static and never cleared, so each message warns at most once per process across all
     * instances.
     */
    private static final Set<String> warnedMessages = new HashSet<>();

    @Override
    public void ʧ(String message, Throwable throwable){

        // Debug output appears only while com.airbnb.lottie.u13a4.ࢮ is true.
        if (com.airbnb.lottie.u13a4.ࢮ) {
            Log.d("LOTTIE", message, throwable);
        }

    }

    @Override
    public void ࢮ(String message){
        // Goes through the deduplicating warning path with no throwable.
        ᒿ(message, null);
    }

    public void debugInternal(String message, Throwable throwable){

        if (com.airbnb.lottie.u13a4.ࢮ) {
            Log.d("LOTTIE", message, throwable);
        }

    }

    @Override
    public void Ꭴ(String message){
        debugInternal(message, null);
    }

    // Logs each distinct warning message only once
    @Override
    public void ᒿ(String message, Throwable throwable){
        // Matches on message text alone; the same text with a different throwable is still
        // suppressed.
        if (warnedMessages.contains(message)) { return; }
        Log.w("LOTTIE", message, throwable);
        warnedMessages.add(message);
    }


}
