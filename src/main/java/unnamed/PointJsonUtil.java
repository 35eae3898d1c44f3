/*
 * Parses one 2D point with Lottie's JsonReader and returns a new PointF already multiplied by the
 * scale; ScalarParser reads its vertex and tangent lists through it.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a point given as [x, y] or {"x": x, "y": y}, times the scale. */
final class PointJsonUtil {

    /**
     * Built once, so selectName maps "x" to 0 and "y" to 1 without building names per call.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("x", "y");

    private PointJsonUtil() {
    }

    static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        float x = 0;
        float y = 0;
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            // The array form takes the first two numbers: [1, 2, 3] gives (1, 2), and the extra
            // value is skipped so endArray finds the closing bracket.
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            while (reader.hasNext()) reader.skipValue();
            reader.endArray();
        } else {
            // Keys may come in any order; a missing key leaves that coordinate at 0.
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(NAMES)) {
                    case 0:
                        x = KeyframeParser.firstNumber(reader);
                        break;
                    case 1:
                        y = KeyframeParser.firstNumber(reader);
                        break;
                    default:
                        // An unknown key needs both its name and its value skipped before the loop
                        // can move on.
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
        }
        // Both forms are scaled alike: {"x": 2, "y": 3} with scale 2 gives (4, 6).
        return new PointF(x * scale, y * scale);
    }
}
