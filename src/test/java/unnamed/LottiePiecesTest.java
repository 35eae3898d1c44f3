package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.Arrays;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LottiePiecesTest {

    /** A composition of frames 0..10. */
    private static LottieComposition composition() {
        return LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.0\",\"ip\":0,\"op\":10,\"fr\":30,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();
    }

    private static JsonReader json(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    // unnamed-60: keyframes parsed into Lottie's float value play through Lottie's animation
    @Test
    public void floatKeyframesAnimateHalfway() throws Exception {
        AnimatableFloatValue value = AnimatableValueParser.parseFloatValue(
                json("{\"a\":1,\"k\":[{\"t\":0,\"s\":[0],\"e\":[100]},{\"t\":10}]}"), composition(), false);

        BaseKeyframeAnimation<Float, Float> animation = value.createAnimation();
        animation.setProgress(0.5f);

        assertEquals(1, value.getKeyframes().size());
        assertEquals(50f, animation.getValue(), 0.01f);
    }

    // unnamed-62: a point from an array or an object, scaled; other tokens are refused
    @Test
    public void pointFromArrayOrObject() throws Exception {
        assertEquals(new PointF(6, 8), PointFParser2.INSTANCE.parse(json("[3, 4]"), 2f));
        assertEquals(new PointF(1, 2), PointFParser2.INSTANCE.parse(json("{\"x\": 1, \"y\": [2, 9]}"), 1f));
        assertThrows(IllegalArgumentException.class, () -> PointFParser2.INSTANCE.parse(json("\"a\""), 1f));
    }

    // unnamed-63
    @Test
    public void trimPathFromJson() throws Exception {
        JsonReader reader = json("{\"s\":{\"k\":0},\"e\":{\"k\":50},\"o\":{\"k\":0},\"nm\":\"Trim\",\"m\":2,\"hd\":true,\"x\":1}");
        reader.beginObject();

        ShapeTrimPath trim = ShapeTrimPathParser.parse(reader, composition());

        assertEquals("Trim", trim.getName());
        assertEquals(ShapeTrimPath.Type.INDIVIDUALLY, trim.getType());
        assertEquals(50f, trim.getEnd().getKeyframes().get(0).startValue, 0f);
        assertEquals(true, trim.isHidden());
    }

    // unnamed-64: an object is an animated colour keyframe, an array a fixed colour
    @Test
    public void fillColourKeyframe() throws Exception {
        ShapeFill animated = ShapeFillParser.parse(json("{\"t\":2,\"s\":[1,0,0,1],\"e\":[0,0,1,1]}"), composition());
        ShapeFill fixed = ShapeFillParser.parse(json("[0,1,0,0.5]"), composition());

        assertEquals(Color.RED, (int) animated.getColor().startValue);
        assertEquals(Color.BLUE, (int) animated.getColor().endValue);
        assertEquals(2f, animated.getColor().startFrame, 0f);
        assertEquals(Color.argb(127, 0, 255, 0), (int) fixed.getColor().startValue);
    }

    // unnamed-65: text keeps its start value until the keyframe ends
    @Test
    public void textHoldsUntilKeyframeEnds() throws Exception {
        DocumentDataAnimation value = AnimatableValueParser.parseSizeValue(json(
                "{\"k\":[{\"t\":0,\"s\":{\"t\":\"a\",\"s\":12,\"j\":2},\"e\":{\"t\":\"b\",\"s\":12}},{\"t\":10}]}"), composition());
        DocumentDataKeyframeAnimation animation = value.createAnimation();

        animation.setProgress(0.9f);
        DocumentData before = animation.getValue();
        animation.setProgress(1f);

        assertEquals("a", before.text);
        assertEquals(DocumentData.Justification.CENTER, before.justification);
        assertEquals("b", animation.getValue().text);
    }

    // unnamed-66: gradient stops move linearly between keyframes
    @Test
    public void gradientInterpolatesPositions() {
        GradientColor start = new GradientColor(new float[]{0f, 0.2f}, new int[]{Color.RED, Color.BLUE});
        GradientColor end = new GradientColor(new float[]{0f, 0.6f}, new int[]{Color.RED, Color.BLUE});
        GradientColorAnimation animation = new GradientColorAnimation(Arrays.asList(
                new Keyframe<>(composition(), start, end, new LinearInterpolator(), 0f, 10f)));

        animation.setProgress(0.5f);

        assertEquals(0.4f, animation.getValue().getPositions()[1], 0.001f);
    }

    // unnamed-67: a shape morphs between its keyframes' vertices
    @Test
    public void shapeMorphsHalfway() throws Exception {
        String line = "{\"c\":false,\"v\":[[0,0],[10,%s]],\"i\":[[0,0],[0,0]],\"o\":[[0,0],[0,0]]}";
        PathKeyframeAnimation value = AnimatableValueParser.parseScalarValue(json("{\"k\":[{\"t\":0,\"s\":["
                + String.format(line, "0") + "],\"e\":[" + String.format(line, "20") + "]},{\"t\":10}]}"), composition());
        com.airbnb.lottie.model.content.ShapeData first = value.keyframes.get(0).startValue;
        unnamed.BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path> animation = value.createAnimation();

        animation.setProgress(0.5f);
        RectF bounds = new RectF();
        animation.getValue().computeBounds(bounds, true);

        assertEquals(1, first.getCurves().size());
        assertEquals(10f * DensityProvider.getDensityScale(), bounds.bottom, 0.01f);
    }

    // unnamed-68: each warning text is logged once
    @Test
    public void warningLoggedOnce() {
        LottieLogger logger = new LottieLogger();

        logger.warning("only once");
        logger.warning("only once");

        assertEquals(1, ShadowLog.getLogsForTag("LOTTIE").size());
    }

    // unnamed-60: a value that never changes is one keyframe without easing
    @Test
    public void staticColourIsOneKeyframe() throws Exception {
        AnimatableColorValue value = AnimatableValueParser.parseColorValue(json("{\"a\":0,\"k\":[0,0,1,1]}"), composition());

        assertEquals(Color.BLUE, (int) value.getKeyframes().get(0).startValue);
        assertNull(value.getKeyframes().get(0).interpolator);
    }
}
