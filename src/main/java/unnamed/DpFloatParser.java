package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A number (or the first number of an array) times the scale. */
public class DpFloatParser implements ValueParser<Float> {
    public static final DpFloatParser INSTANCE = new DpFloatParser();

    private DpFloatParser() {
    }

    @Override
    public Float parse(JsonReader reader, float scale) throws IOException {
        return KeyframeParser.firstNumber(reader) * scale;
    }
}
