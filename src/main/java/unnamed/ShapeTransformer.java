/*
 * Applies a 3×3 projective matrix to points measured from the top-left corner of the bounds, or
 * returns them unchanged when disabled.
 */
package unnamed;

public class ShapeTransformer {
  private final float[] matrix = {1, 0, 0, 0, 1, 0, 0, 0, 1};
  private boolean enabled = true;
  private float boundsX;
  private float boundsY;

  /** 3×3 矩阵，按行排列（与 android.graphics.Matrix.getValues 的顺序相同）。 */
  public void setMatrixValues(float[] values) {
    System.arraycopy(values, 0, matrix, 0, 9);
  }
  
  /** 以图形边界左上角为原点变换一个点；未启用时原样返回。 */
  public Vector2 transformPoint(float x, float y) {
    if (!enabled) {
      return new Vector2(x, y);
    }
    float lx = x - boundsX;
    float ly = y - boundsY;
    // Homogeneous divide: w comes from the bottom row. With the identity matrix w is 1, and the
    // point comes back unchanged.
    float w = matrix[6] * lx + matrix[7] * ly + matrix[8];
    float tx = (matrix[0] * lx + matrix[1] * ly + matrix[2]) / w;
    float ty = (matrix[3] * lx + matrix[4] * ly + matrix[5]) / w;
    return new Vector2(tx + boundsX, ty + boundsY);
  }
  
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  public void setBounds(float x, float y, float width, float height) {
    // Width and height are not stored; only the origin affects the transform.
    boundsX = x;
    boundsY = y;
  }
}
