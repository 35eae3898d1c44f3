package unnamed;

import com.airbnb.lottie.value.ScaleXY;

/** A pair of scale factors (x, y), as Lottie's ScaleXY. */
public class PointFValue extends ScaleXY {
    public PointFValue(float x, float y) {
        super(x, y);
    }
}
