package unnamed;

import com.github.mikephil.charting.data.Entry;

/** One set of points of a scatter chart. */
public interface IScatterDataSet {
    int getIndex();

    int getEntryCount();

    int getEntryIndex(Entry e);

    boolean isVisible();

    boolean isHighlightEnabled();

    Entry getEntryForIndex(int index);

    /** Colour of the set's points. */
    int getColor();

    /** Diameter of a point, in pixels. */
    float getScatterShapeSize();

    /** The entry at xValue; of several there, the one closest to closestToY. */
    Entry getEntryForXValue(float xValue, float closestToY);
}
