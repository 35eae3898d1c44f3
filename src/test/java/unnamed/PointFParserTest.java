package unnamed;

import static org.junit.Assert.assertEquals;

import com.airbnb.lottie.parser.moshi.JsonReader;
import okio.Buffer;
import org.junit.Test;

public class PointFParserTest {

    // unnamed-61: percentages times the scale; values past the second are skipped
    @Test
    public void parsesPercentPairThroughLottieReader() throws Exception {
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("[50, 20, 7]"));

        PointFValue value = PointFParser.INSTANCE.parse(reader, 2f);

        assertEquals(1.0f, value.getScaleX(), 1e-6f);
        assertEquals(0.4f, value.getScaleY(), 1e-6f);
        assertEquals(JsonReader.Token.END_DOCUMENT, reader.peek());
    }
}
