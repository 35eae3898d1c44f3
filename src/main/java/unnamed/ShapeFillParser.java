/*
 * Reads a fill's color keyframe, passing whether the next token opens a JSON object as
 * KeyframeParser's flag, then wraps the color in a ShapeFill.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeFillParser {

  static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    boolean shouldAnimateOpacity = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe color =
        KeyframeParser.parseKeyframe(reader, composition, DensityProvider.getDensityScale(), ColorParser.INSTANCE, shouldAnimateOpacity, false);

    return new ShapeFill(composition, color);
  }
}
