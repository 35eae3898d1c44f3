package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one animated value from a Lottie JSON reader, scaled by the screen density. */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
