package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenAdapterTest {

    // unnamed-39: the activity's metrics are rescaled so that the screen is 360 dp wide
    @Test
    @Config(qualifiers = "w540dp-h960dp-xhdpi")
    public void adaptScreenMakesTheWidth360dp() {
        Application app = ApplicationProvider.getApplicationContext();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int widthPx = app.getResources().getDisplayMetrics().widthPixels;

        ScreenAdapter.adaptScreen(app, activity);

        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(360f, widthPx / density, 0.01f);
        assertEquals((int) (160 * density), activity.getResources().getDisplayMetrics().densityDpi);
        assertEquals((int) (10 * density + 0.5f), ScreenAdapter.dpToPx(activity, 10));
    }
}
