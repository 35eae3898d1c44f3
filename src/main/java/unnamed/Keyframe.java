package unnamed;

import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/** One keyframe of an animated value: start and end values over a frame range, eased by an interpolator (Lottie's Keyframe). */
public class Keyframe<T> extends com.airbnb.lottie.value.Keyframe<T> {

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator,
                    float startFrame, Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }

    /** A value that does not change. */
    public Keyframe(T value) {
        super(value);
    }
}
