/*
 * Rescales an activity's DisplayMetrics so the screen width equals 360 dp while keeping the font
 * scale the user chose. On its first call, adaptScreen records the application's original density
 * and scaledDensity. It also registers a callback that refreshes scaledDensity when the font scale
 * changes. Every later call reuses those stored values.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenAdapter {

    private static float density;
    private static float scaledDensity;

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void adaptScreen(Application context, Activity activity) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // density is zero only before the first call, so the originals are captured and the
        // callback is registered once.
        if (density == 0.0F) {
            density = dm.density;
            scaledDensity = dm.scaledDensity;
            context.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0.0F) {
                        // Only scaledDensity is refreshed here; the next adaptScreen call applies
                        // the new font ratio.
                        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
                    }

                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // Example: a 1080-pixel-wide screen gives density 3.0 and densityDpi 480; with a font
        // ratio of 1.15, scaledDensity becomes 3.45.
        float targetDensity = (float) dm.widthPixels / (float) 360;
        // Keeps the user's font scaling relative to the original density instead of resetting it
        // to 1.
        float targetScaledDensity = targetDensity * (scaledDensity / density);
        int targetDensityDpi = (int) (160.0F * targetDensity);
        DisplayMetrics appDm = activity.getResources().getDisplayMetrics();
        appDm.density = targetDensity;
        appDm.scaledDensity = targetScaledDensity;
        appDm.densityDpi = targetDensityDpi;
    }
}
