/*
 * Turns one animated property into a list of keyframes. parse tells apart a bare value, a static
 * value under "k", a number array that is itself the value, and an array of keyframe objects.
 * parseKeyframe reads either a plain value through the ValueParser or a full keyframe object.
 * parse then links neighbouring keyframes so each one ends at the next one's start frame. The
 * reader must sit at the property's value, and each method consumes exactly what it reads.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated property of an animation's JSON: {"k": value} for a value that does not change,
 * or {"k": [keyframe, ...]} where a keyframe is {"t": start frame, "s": start value, "e": end value,
 * "o"/"i": easing control points, "h": 1 to hold}.
 */
final class KeyframeParser {

    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");
    /**
     * Indices 0 to 5 stand for t, s, e, o, i and h, and drive the switch in parseKeyframe.
     */
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h");
    /**
     * Index 0 is x and index 1 is y in parseControlPoint.
     */
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    private KeyframeParser() {
    }

    static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
                                       ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // When the value is not an object, the whole value is one static keyframe, for example a
        // bare number.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            keyframes.add(parseKeyframe(reader, composition, scale, valueParser, false, multiDimensional));
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Any key other than "k" is skipped along with its value.
            if (reader.selectName(NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
            } else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    // a static value that is itself an array of numbers: the value parser reads it
                    keyframes.add(parseKeyframe(reader, composition, scale, valueParser, false, multiDimensional));
                } else {
                    // An empty "k": [] adds no keyframes, so parse returns an empty list.
                    while (reader.hasNext()) {
                        keyframes.add(parseKeyframe(reader, composition, scale, valueParser, true, multiDimensional));
                    }
                }
                reader.endArray();
            } else {
                // A k that is not an array, such as a number or an object, becomes one static
                // keyframe.
                keyframes.add(parseKeyframe(reader, composition, scale, valueParser, false, multiDimensional));
            }
        }
        reader.endObject();
        // each keyframe ends where the next one starts, and goes to its start value unless it says otherwise
        for (int i = 0; i < keyframes.size() - 1; i++) {
            // With start frames 0 and 30, for example, the first keyframe runs from frame 0 to 30.
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            // When the next start value is also null, this end value stays null.
            if (keyframe.endValue == null && next.startValue != null) keyframe.endValue = next.startValue;
        }
        // a last keyframe without a value only marks where the one before it ends
        if (keyframes.size() > 1 && keyframes.get(keyframes.size() - 1).startValue == null) {
            // Its start frame has already become the previous keyframe's end frame, so nothing
            // else is lost. A lone keyframe is kept even without a value.
            keyframes.remove(keyframes.size() - 1);
        }
        return keyframes;
    }

    static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
                                         ValueParser<T> valueParser, boolean animated, boolean multiDimensional)
            throws IOException {
        // When not animated, the value parser reads the current value whole. When animated, the
        // reader must be at a keyframe object.
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        // These defaults apply to any key the object leaves out: frame 0, null values, linear
        // easing and no hold.
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        PointF out = null;
        PointF in = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns -1 for unknown names without consuming them, so the default
            // branch skips both name and value.
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    out = parseControlPoint(reader);
                    break;
                case 4:
                    in = parseControlPoint(reader);
                    break;
                case 5:
                    // Only exactly 1 means hold; 0 or any other number does not.
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator;
        if (hold) {
            // The value stays constant over the span. endValue is now non-null, so parse will not
            // replace it with the next start value.
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (out != null && in != null) {
            // Needs both control points. x is clamped to 0..1 so the curve's time axis stays
            // monotonic, while y may leave that range to overshoot.
            interpolator = PathInterpolatorCompat.create(clamp(out.x), out.y, clamp(in.x), in.y);
        } else {
            interpolator = new LinearInterpolator();
        }
        // endFrame starts as null. parse sets it from the following keyframe, so only the last
        // keyframe keeps null.
        return new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    }

    /** {"x": n or [n, ...], "y": n or [n, ...]}; of an array only the first number counts. */
    private static PointF parseControlPoint(JsonReader reader) throws IOException {
        // A missing x or y stays 0, PointF's default.
        PointF point = new PointF();
        reader.beginObject();
        while (reader.hasNext()) {
            int name = reader.selectName(POINT_NAMES);
            // Unknown names are skipped along with their values.
            if (name < 0) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            float value = firstNumber(reader);
            if (name == 0) point.x = value;
            else point.y = value;
        }
        reader.endObject();
        return point;
    }

    /**
     * Consumes the whole value and skips any further array elements, so [3, 4] gives 3 and the
     * reader ends after the array. An empty array makes nextDouble throw. DpFloatParser also calls
     * this method.
     */
    static float firstNumber(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) return (float) reader.nextDouble();
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) reader.skipValue();
        reader.endArray();
        return value;
    }

    /**
     * Limits x to 0..1, so -0.2 becomes 0 and 1.3 becomes 1.
     */
    private static float clamp(float x) {
        return Math.max(0f, Math.min(1f, x));
    }
}
