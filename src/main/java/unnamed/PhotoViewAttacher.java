package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class PhotoViewAttacher {
    // How much of a chart's data is revealed along x and y (1 = all).
    private float phaseX = 1f;
    private float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public float getScale() {
        throw null;
    }

    public boolean isZoomable() {
        throw null;
    }

    public float getMinimumScale() {
        throw null;
    }

    public void setScale(float scale) {
        throw null;
    }

    public float getMediumScale() {
        throw null;
    }

    public float getMaximumScale() {
        throw null;
    }

    public Matrix getDisplayMatrix(Matrix matrix, View view, boolean flag) {
        throw null;
    }

    public void setMinimumScale(float minimumScale) {
        throw null;
    }

    public void setImageBounds(float left, float top, float right, float bottom) {
        throw null;
    }

    public Matrix getImageMatrix() {
        throw null;
    }

    public void setMediumScale(float mediumScale) {
        throw null;
    }

    public float getRotation() {
        throw null;
    }

    public void setMaximumScale(float maximumScale) {
        throw null;
    }

    public void postTranslate(float deltaX, float deltaY) {
        throw null;
    }

    public void setRotationTo(float rotation) {
        throw null;
    }

    public boolean isReady() {
        throw null;
    }

    public void setRotationBy(float rotation) {
        throw null;
    }

    public RectF getDisplayRect() {
        throw null;
    }

    public float getZoomLevel() {
        throw null;
    }

    public OnViewTapListener getTapListener() {
        throw null;
    }
}
