package unnamed;

import android.content.res.Resources;

/** The screen density: animation sizes given in dp are multiplied by it. */
public final class DensityProvider {

    private DensityProvider() {
    }

    public static float getDensityScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
