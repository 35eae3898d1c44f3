package unnamed;

import java.util.ArrayDeque;

/** A pooled point (x, y) of a chart: taken with getInstance, handed back with recycle. */
public class OnViewTapListener {
    private static final ArrayDeque<OnViewTapListener> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    public static synchronized OnViewTapListener getInstance(float x, float y) {
        OnViewTapListener point = POOL.isEmpty() ? new OnViewTapListener() : POOL.pop();
        point.x = x;
        point.y = y;
        return point;
    }

    public static synchronized void recycle(OnViewTapListener point) {
        POOL.push(point);
    }
}
