/*
 * Debounces woven click handlers per View. aroundClick finds the View among the join point's
 * arguments and drops the call if that View was accepted less than CLICK_INTERVAL ago; otherwise
 * it records the time and proceeds. Times live in a WeakHashMap on the single instance that
 * aspectOf returns.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 点击防抖切面：织入的 onClick / onItemClick 经 aroundClick 执行，同一个 View 在 1 秒内的再次点击被丢弃。
 */
public class AspectInstance {
    /** 防抖间隔（毫秒），与 SingleClickListener 相同。 */
    static final long CLICK_INTERVAL = 1000L;

    private static final AspectInstance INSTANCE = new AspectInstance();

    /**
     * Weak keys let a View be collected; only accepted clicks store a time, so dropped clicks do
     * not extend the window.
     */
    private final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    public static AspectInstance aspectOf() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) {
        View view = null;
        // If several arguments are Views, the last one is used.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
            }
        }
        if (view != null) {
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the interval.
            long now = SystemClock.elapsedRealtime();
            Long last = lastClickTimes.get(view);
            // Example: last at 5000 ms and now 5800 ms gives 800 < 1000, so the click is dropped
            // and null is returned.
            if (last != null && now - last < CLICK_INTERVAL) {
                return null;
            }
            lastClickTimes.put(view, now);
        }
        // Checked throwables from proceed are wrapped in RuntimeException; unchecked ones are
        // rethrown as they are.
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
