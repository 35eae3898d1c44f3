/*
 * Immutable 2D point whose two float coordinates are set once in the constructor.
 */
package unnamed;

/** 二维坐标点（ShapeTransformer.transformPoint 的结果）。 */
public final class Vector2 {
    public final float x;
    public final float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
