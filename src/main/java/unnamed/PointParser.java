package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A whole number (or the first number of an array), rounded; not scaled. */
public class PointParser implements ValueParser<Integer> {
    public static final PointParser INSTANCE = new PointParser();

    private PointParser() {
    }

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return Math.round(KeyframeParser.firstNumber(reader));
    }
}
