/*
 * Reads a Lottie trim-path shape object from JSON into a ShapeTrimPath. The caller must already
 * have opened the object, and this method neither begins nor ends it. Keys are matched against
 * NAMES by position. Start, end and offset become animatable floats, and name, type and hidden are
 * read directly. Absent keys leave their fields null, or false for hidden.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeTrimPathParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

  static ShapeTrimPath parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    ShapeTrimPath.Type type = null;
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      // selectName returns the key's index in NAMES, or -1 for an unknown key, which falls to
      // default and is skipped.
      switch (reader.selectName(NAMES)) {
        case 0:
          start = AnimatableValueParser.parseFloatValue(reader, composition, false);
          break;
        case 1:
          end = AnimatableValueParser.parseFloatValue(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloatValue(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}
