/*
 * Parses a Lottie JSON point into a PointF scaled by scale, accepting an array, an object, or bare
 * numbers.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser2 implements ValueParser<PointF> {
  public static final PointFParser2 INSTANCE = new PointFParser2();

  private PointFParser2() {
  }

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return PointJsonUtil.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return PointJsonUtil.parsePoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // With bare numbers, the next two numbers become x and y, each multiplied by scale; for
      // example, 3 and 4 with scale 2 give (6, 8). Any remaining values in the enclosing container
      // are then skipped.
      PointF point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
