/*
 * Animates a shape by interpolating, within one keyframe, between its start and end ShapeData and
 * converting the result into a Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/** Plays shape keyframes as a path, morphing between each keyframe's start and end shapes. */
public class PathKeyframe extends BaseKeyframeAnimation<ShapeData, Path> {

    /**
     * Reused on every frame rather than allocated, so getValue returns the same Path each time and
     * its contents change on the next call.
     */
    private final ShapeData tempShapeData = new ShapeData();
    private final Path tempPath = new Path();

    PathKeyframe(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        // A keyframe with no end value holds its start shape for its whole span.
        ShapeData end = keyframe.endValue != null ? keyframe.endValue : keyframe.startValue;
        // At progress 0.5 each point lies halfway between the matching points of the two shapes.
        tempShapeData.interpolateBetween(keyframe.startValue, end, keyframeProgress);
        MiscUtils.getPathFromData(tempShapeData, tempPath);
        return tempPath;
    }
}
