/*
 * Parses a Lottie shape into ShapeData. It reads the closed flag and three point lists through
 * PointJsonUtil, then builds curves only after endObject, so keys may come in any order.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A shape: {"c": closed, "v": vertices, "i": in tangents, "o": out tangents}, the tangents relative
 * to their vertex, all times the scale; one object or an array holding one.
 */
public class ScalarParser implements ValueParser<ShapeData> {
    public static final ScalarParser INSTANCE = new ScalarParser();

    private static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

    private ScalarParser() {
    }

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // A shape wrapped in an array is unwrapped; only one object is read, so endArray expects
        // nothing after it.
        boolean wrapped = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (wrapped) reader.beginArray();
        boolean closed = false;
        // Empty defaults mean a missing key yields no points instead of a null list.
        List<PointF> vertices = Collections.emptyList();
        List<PointF> inTangents = Collections.emptyList();
        List<PointF> outTangents = Collections.emptyList();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: closed = reader.nextBoolean(); break;
                case 1: vertices = points(reader, scale); break;
                case 2: inTangents = points(reader, scale); break;
                case 3: outTangents = points(reader, scale); break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (wrapped) reader.endArray();
        // With no vertices the result is an empty open shape at the origin, avoiding get(0) on an
        // empty list.
        if (vertices.isEmpty()) return new ShapeData(new PointF(), false, Collections.emptyList());
        List<CubicCurveData> curves = new ArrayList<>();
        int last = vertices.size() - 1;
        // Three vertices give curves 0→1 and 1→2, and closed adds 2→0, so an open shape has n−1
        // curves and a closed one n.
        for (int i = 1; i <= last; i++) {
            curves.add(curve(vertices, inTangents, outTangents, i - 1, i));
        }
        if (closed) curves.add(curve(vertices, inTangents, outTangents, last, 0));
        return new ShapeData(vertices.get(0), closed, curves);
    }

    private static CubicCurveData curve(List<PointF> v, List<PointF> in, List<PointF> out, int from, int to) {
        PointF start = v.get(from);
        PointF end = v.get(to);
        // Tangents are relative to their vertex, so they are added to it: vertex (10, 0) with out
        // tangent (5, 0) gives control point (15, 0). A missing tangent puts the control point on
        // the vertex, and with both missing the curve is straight.
        PointF cp1 = from < out.size() ? new PointF(start.x + out.get(from).x, start.y + out.get(from).y) : new PointF(start.x, start.y);
        PointF cp2 = to < in.size() ? new PointF(end.x + in.get(to).x, end.y + in.get(to).y) : new PointF(end.x, end.y);
        // Fresh PointF objects keep curves from sharing the vertex list's points.
        return new CubicCurveData(cp1, cp2, new PointF(end.x, end.y));
    }

    private static List<PointF> points(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) points.add(PointJsonUtil.parsePoint(reader, scale));
        reader.endArray();
        return points;
    }
}
