/*
 * Contract for a linked layer that draws under a parent matrix and alpha and reports its bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ContentLayer extends LinkedNode {

    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
