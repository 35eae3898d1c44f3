package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewAttacherTest {

    // unnamed-72: zoom about the image centre within min..max, rotation that keeps the zoom, pan
    @Test
    public void zoomRotateAndPan() {
        PhotoViewAttacher attacher = new PhotoViewAttacher();
        assertNull(attacher.getDisplayRect());
        attacher.setImageBounds(0, 0, 100, 100);

        attacher.setScale(2f);
        assertEquals(new RectF(-50, -50, 150, 150), attacher.getDisplayRect());
        attacher.setRotationTo(90f);
        assertEquals(90f, attacher.getRotation(), 0.01f);
        assertEquals(2f, attacher.getScale(), 0.001f);
        attacher.postTranslate(10, 0);
        assertEquals(60f, attacher.getDisplayRect().centerX(), 0.01f);

        try {
            attacher.setScale(attacher.getMaximumScale() + 1);
            throw new AssertionError("a scale above the maximum must be refused");
        } catch (IllegalArgumentException expected) {
            assertEquals(2f, attacher.getZoomLevel(), 0.001f);
        }
    }
}
