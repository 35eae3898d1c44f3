/*
 * Singleton Lottie value parser that reads a two-number point, written either bare or inside an
 * array, into a scaled PointFValue.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointFValue> {
    public static final PointFParser INSTANCE = new PointFParser();

    private PointFParser() {
    }

    @Override
    public PointFValue parse(JsonReader reader, float scale) throws IOException {
        final boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        float x = (float) reader.nextDouble();
        float y = (float)reader.nextDouble();

        // Entries after x and y are skipped, so endArray finds the reader at the array's end.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (isArray) {
            reader.endArray();
        }

        // Each value is divided by 100, then multiplied by scale: [50, 200] with scale 2 gives
        // (1.0, 4.0).
        return new PointFValue((x / 100f) * scale, (y / 100f) * scale);
    }
}
