package unnamed;

public class ShapeTransformer {
  public void setMatrixValues(float[] values) {
    throw null;
  }
  
  public Vector2 transformPoint(float x, float y) {
    throw null;
  }
  
  public void setEnabled(boolean enabled) {
    throw null;
  }
  
  public void setBounds(float x, float y, float width, float height) {
    throw null;
  }
}
