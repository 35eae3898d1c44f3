// Stand-in for the ad network (the mediation SDK behind the app's com.garrilix.ad.msdk presenters and
// unnamed.AdManager), which cannot be had. No real ad is fetched: a full-screen or reward ad reports
// loaded, shown, rewarded (finished) and closed in that order on the main thread; a banner puts a
// plain "广告" placeholder view into its container. Each ad shown is logged with its slot, as an
// ad SDK logs its ads.
package adnetwork;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdNetwork {

    /** What a full-screen / reward ad reports. */
    public interface Listener {
        void onLoaded();

        void onShow();

        void onReward();

        void onClose();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdNetwork() {
    }

    /** Loads and plays one full-screen ad for the slot. */
    public static void play(String slot, Listener listener) {
        MAIN.post(() -> {
            listener.onLoaded();
            Log.i("AdNetwork", "show " + slot);
            listener.onShow();
            listener.onReward();
            listener.onClose();
        });
    }

    /** Puts a banner placeholder for the slot into the container. */
    public static void showBanner(String slot, FrameLayout container) {
        if (container == null) {
            return;
        }
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.GRAY);
        container.removeAllViews();
        container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Log.i("AdNetwork", "show " + slot);
    }
}
