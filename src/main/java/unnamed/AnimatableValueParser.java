/*
 * Builds animatable value wrappers from JSON by sending each request through KeyframeParser.parse
 * with a type-specific value parser, a scale factor and a boolean flag. Most helpers pass scale 1
 * and false through parseKeyframes. Density scale comes from DensityProvider for shape and scalar
 * values, and for float values only when isDp is set. All methods are static and keep no state.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParser {

    static AnimatableGradientValue parseGradientValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableGradientValue(parseKeyframes(reader, composition, PointFParser.INSTANCE));
    }

    /**
     * A new IndexedParser is built on every call, so each parse carries its own flatteningIndex.
     */
    static AnimatableIndexedValue parseIndexedValue(
            JsonReader reader, LottieComposition composition, int flatteningIndex)
            throws IOException {
        return new AnimatableIndexedValue(parseKeyframes(reader, composition, new IndexedParser(flatteningIndex)));
    }

    static AnimatableColorValue parseColorValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableColorValue(parseKeyframes(reader, composition, ColorParser.INSTANCE));
    }

    /**
     * Fixes the scale at 1 and the final flag at false, so parsed values keep their raw JSON
     * magnitude.
     */
    private static <T> List<Keyframe<T>> parseKeyframes(
            JsonReader reader, LottieComposition composition, ValueParser<T> valueParser)
            throws IOException {
        return KeyframeParser.parse(reader, composition, 1, valueParser, false);
    }

    /**
     * This is the only path that passes true as the last argument, and it always applies the
     * density scale.
     */
    static AnimatableShapeValue parseShapeValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableShapeValue(
                KeyframeParser.parse(reader, composition, DensityProvider.getDensityScale(), PointFParser2.INSTANCE, true));
    }

    /**
     * isDp only chooses the scale: false gives 1, the same as parseKeyframes, and true gives
     * DensityProvider's density scale.
     */
    public static AnimatableFloatValue parseFloatValue(JsonReader reader,
                                                       LottieComposition composition, boolean isDp) throws IOException {
        return new AnimatableFloatValue(parseScaledKeyframes(reader, isDp ? DensityProvider.getDensityScale() : 1,
                composition, DpFloatParser.INSTANCE));
    }

    public static AnimatableFloatValue parseDpFloatValue(
            JsonReader reader, LottieComposition composition) throws IOException {
        return parseFloatValue(reader, composition, true);
    }

    static DocumentDataAnimation parseSizeValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new DocumentDataAnimation(parseKeyframes(reader, composition, SizeParser.INSTANCE));
    }

    /**
     * Unlike parseFloatValue, there is no flag here, so scalar keyframes are always multiplied by
     * the density scale.
     */
    static PathKeyframeAnimation parseScalarValue(JsonReader reader, LottieComposition composition)
            throws IOException {
        return new PathKeyframeAnimation(parseScaledKeyframes(reader, DensityProvider.getDensityScale(), composition, ScalarParser.INSTANCE));
    }

    /**
     * Behaves like parseKeyframes, but the caller picks the scale while the final flag stays
     * false.
     */
    private static <T> List<Keyframe<T>> parseScaledKeyframes(
            JsonReader reader, float scale, LottieComposition composition, ValueParser<T> valueParser)
            throws IOException {
        return KeyframeParser.parse(reader, composition, scale, valueParser, false);
    }


    static AnimatablePointValue parsePointValue(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(parseKeyframes(reader, composition, PointParser.INSTANCE));
    }

}
