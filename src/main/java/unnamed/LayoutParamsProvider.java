/*
 * Supplies size limits, margins, padding, minimum height and gravity for a layout; only the right
 * margin defaults, to zero.
 */
package unnamed;

public interface LayoutParamsProvider {
    int getMaxWidth();

    int getMaxHeight();

    int getMarginLeft();

    int getMarginTop();

    default int getMarginRight() {
        return 0;
    }
    int getMarginBottom();

    int getPaddingLeft();
    int getPaddingTop();
    int getPaddingRight();
    int getPaddingBottom();

    int getMinHeight();

    int getGravity();

}
