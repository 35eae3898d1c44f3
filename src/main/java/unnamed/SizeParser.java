/*
 * Parses a Lottie text document into DocumentData in one pass. Each known key overwrites a local
 * default and unknown keys are skipped. The object is built only after endObject, so key order
 * does not matter.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * A text frame: {"t": text, "f": font, "s": size, "j": 0 left / 1 right / 2 centre, "tr": tracking,
 * "lh": line height, "ls": baseline shift, "fc"/"sc": fill and stroke colours, "sw": stroke width,
 * "of": stroke over fill}; sizes times the scale.
 */
public class SizeParser implements ValueParser<DocumentData> {
    public static final SizeParser INSTANCE = new SizeParser();

    private static final JsonReader.Options NAMES =
            JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    private SizeParser() {
    }

    @Override
    public DocumentData parse(JsonReader reader, float scale) throws IOException {
        String text = null;
        String fontName = null;
        // Missing keys keep these defaults, e.g. size 0, left alignment and stroke drawn over
        // fill.
        float size = 0;
        int justification = 0;
        int tracking = 0;
        float lineHeight = 0;
        float baselineShift = 0;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0;
        boolean strokeOverFill = true;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: text = reader.nextString(); break;
                case 1: fontName = reader.nextString(); break;
                // Lengths are multiplied by the scale; justification and tracking are read
                // unscaled.
                case 2: size = (float) reader.nextDouble() * scale; break;
                case 3: justification = reader.nextInt(); break;
                case 4: tracking = reader.nextInt(); break;
                case 5: lineHeight = (float) reader.nextDouble() * scale; break;
                case 6: baselineShift = (float) reader.nextDouble() * scale; break;
                // Colours go through ColorParser with scale 1, so the document's scale never
                // touches them.
                case 7: fillColor = ColorParser.INSTANCE.parse(reader, 1f); break;
                case 8: strokeColor = ColorParser.INSTANCE.parse(reader, 1f); break;
                case 9: strokeWidth = (float) reader.nextDouble() * scale; break;
                case 10: strokeOverFill = reader.nextBoolean(); break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Only 1 and 2 are mapped; 0 and any other value fall back to left, so 3 gives LEFT_ALIGN.
        DocumentData.Justification align = justification == 1 ? DocumentData.Justification.RIGHT_ALIGN
                : justification == 2 ? DocumentData.Justification.CENTER : DocumentData.Justification.LEFT_ALIGN;
        return new DocumentData(text, fontName, size, align, tracking, lineHeight, baselineShift, fillColor,
                strokeColor, strokeWidth, strokeOverFill, null, null);
    }
}
