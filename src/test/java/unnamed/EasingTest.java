package unnamed;

import static org.junit.Assert.assertEquals;

import com.daimajia.easing.BaseEasingMethod;
import org.junit.Test;

/** The project's easing curves through the easing library's evaluate(fraction, 0, 100). */
public class EasingTest {

    private static void check(BaseEasingMethod easing, float atHalf) {
        assertEquals(0f, easing.evaluate(0f, 0, 100), 0.01f);
        assertEquals(atHalf, easing.evaluate(0.5f, 0, 100), 0.01f);
        assertEquals(100f, easing.evaluate(1f, 0, 100), 0.01f);
    }

    // unnamed-51
    @Test public void easeInQuad() { check(new EaseInQuad(1000), 25f); }

    // unnamed-52
    @Test public void easeOutQuad() { check(new EaseOutQuad(1000), 75f); }

    // unnamed-53
    @Test public void quadEaseInOut() { check(new QuadEaseInOut(1000), 50f); }

    // unnamed-54
    @Test public void easeOutCubic() { check(new EaseOutCubicEasing(1000), 87.5f); }

    // unnamed-55: overshoots below the start before reaching the end
    @Test public void backEaseIn() { check(new BackEaseIn(1000), -8.77f); }

    // unnamed-56: overshoots past the end before settling
    @Test public void backEaseOut() { check(new BackEaseOut(1000), 108.77f); }

    // unnamed-57
    @Test public void bounceEaseOut() { check(new BounceEaseOut(1000), 76.5625f); }

    // unnamed-58: the bounce-out curve mirrored
    @Test public void bounceEaseIn() { check(new BounceInEasing(1000), 23.4375f); }

    // unnamed-59: already past the end halfway through
    @Test public void elasticEaseOut() { check(new ElasticEaseOut(1000), 101.5625f); }
}
