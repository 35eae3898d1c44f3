package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Modifier;
import java.time.Duration;

import kotlin.ranges.IntProgression;

@RunWith(RobolectricTestRunner.class)
public class UnnamedShapesAndNumbersTest {

    // unnamed-82: clamp and inclusive ranges
    @Test
    public void numberOpsClampAndRanges() {
        assertEquals(10, NumberOpsKt.clampInt(15, 0, 10));
        assertEquals(3, NumberOpsKt.rangeTo(1, 3).getLast());
        IntProgression down = NumberOpsKt.downTo(3, 1);
        assertEquals(3, down.getFirst());
        assertEquals(-1, down.getStep());
    }

    // unnamed-73: a point is transformed about the bounds' origin; disabled, it passes unchanged
    @Test
    public void shapeTransformerMapsPointsThroughMatrix() {
        ShapeTransformer t = new ShapeTransformer();
        t.setBounds(10, 10, 100, 100);
        t.setMatrixValues(new float[]{2, 0, 0, 0, 2, 0, 0, 0, 1});
        Vector2 p = t.transformPoint(11, 12);
        assertEquals(12f, p.x, 1e-4);
        assertEquals(14f, p.y, 1e-4);
        t.setEnabled(false);
        assertEquals(11f, t.transformPoint(11, 12).x, 1e-4);
    }

    // unnamed-81: the signature text, with the return type found when it was not given
    @Test
    public void methodInfoFormatsFullSignature() {
        MethodInfo info = new MethodInfo(Modifier.PUBLIC | Modifier.STATIC, "maxInt", NumberOps.class,
                new Class[]{int.class, int.class}, new String[0], null, null);
        assertEquals("public static int unnamed.NumberOps.maxInt(int, int)", info.toString());
    }

    // unnamed-42: the background animates to the target colour and back
    @Test
    public void colorTransitionAnimatesBackground() {
        View view = new View(RuntimeEnvironment.getApplication());
        ColorTransitionAnimator animator = new ColorTransitionAnimator(view, 200, 0xFFFF0000);
        animator.fromColor = 0xFF0000FF;
        animator.animateIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0xFFFF0000, ((ColorDrawable) view.getBackground()).getColor());

        animator.animateOut();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(animator.animating);
        assertEquals(0xFF0000FF, ((ColorDrawable) view.getBackground()).getColor());
    }
}
