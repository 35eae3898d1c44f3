package unnamed;

import com.airbnb.lottie.LottieComposition;

/** The fill colour of a shape: one colour keyframe of an animation. */
class ShapeFill {
    private final LottieComposition composition;
    private final Keyframe<Integer> color;

    ShapeFill(LottieComposition composition, Keyframe<Integer> color) {
        this.composition = composition;
        this.color = color;
    }

    LottieComposition getComposition() {
        return composition;
    }

    Keyframe<Integer> getColor() {
        return color;
    }
}
