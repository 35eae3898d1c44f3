/*
 * Looks up the chart highlight at a given x, y coordinate pair.
 */
package unnamed;

public abstract interface HighlightProvider {
    public Highlight getHighlight(float x, float y);
}
