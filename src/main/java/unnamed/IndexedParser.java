/*
 * Parses a gradient by reading all its numbers into one flat list, so an unwrapped run of numbers
 * also works. The first count*4 numbers give each colour point its position and RGB. Any remaining
 * pairs are opacity stops, which opacityAt interpolates at each colour's position.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A gradient given flat: [position, r, g, b] for each of the colour points (0..1 each), then
 * optional (position, opacity) pairs that set the colours' alpha.
 */
public class IndexedParser implements ValueParser<GradientColor> {

    /**
     * Number of colour points. When it is not positive, values.size()/4 is used, which treats the
     * whole list as colour data.
     */
    private final int colorPoints;

    public IndexedParser(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> values = new ArrayList<>();
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) reader.beginArray();
        while (reader.hasNext()) values.add((float) reader.nextDouble());
        if (isArray) reader.endArray();
        // For example, 12 numbers with colorPoints 0 give a count of 3 and no opacity stops.
        int count = colorPoints > 0 ? colorPoints : values.size() / 4;
        float[] positions = new float[count];
        int[] colors = new int[count];
        // Opacity stops start right after the colour data.
        int opacityStart = count * 4;
        for (int i = 0; i < count; i++) {
            positions[i] = values.get(i * 4);
            // Needs at least one full (position, opacity) pair; otherwise alpha is 1.
            float alpha = values.size() > opacityStart + 1 ? opacityAt(values, opacityStart, positions[i]) : 1f;
            // Components in 0..1 are scaled to 0..255 and truncated, so 0.5 becomes 127.
            colors[i] = Color.argb((int) (alpha * 255), (int) (values.get(i * 4 + 1) * 255),
                    (int) (values.get(i * 4 + 2) * 255), (int) (values.get(i * 4 + 3) * 255));
        }
        return new GradientColor(positions, colors);
    }

    /** The opacity at a position, linear between the opacity stops. */
    private static float opacityAt(List<Float> values, int first, float position) {
        // Before the first stop, the first opacity is held.
        float prevPosition = values.get(first);
        float prevOpacity = values.get(first + 1);
        if (position <= prevPosition) return prevOpacity;
        // The i + 1 < size check ignores a trailing unpaired number.
        for (int i = first + 2; i + 1 < values.size(); i += 2) {
            float stopPosition = values.get(i);
            float opacity = values.get(i + 1);
            if (position <= stopPosition) {
                // Only reached when position > prevPosition, so equal stop positions never divide
                // by zero. Stops (0, 0.2) and (1, 0.8) give 0.5 at position 0.5.
                return prevOpacity + (opacity - prevOpacity) * (position - prevPosition) / (stopPosition - prevPosition);
            }
            prevPosition = stopPosition;
            prevOpacity = opacity;
        }
        // Past the last stop, that stop's opacity is held.
        return prevOpacity;
    }
}
