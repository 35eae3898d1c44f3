package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Zoom, rotation and pan of an image (or a chart) held as one matrix over the image's bounds; the
 * scale stays between the minimum and maximum. Charts also read the animation phases from it.
 */
public class PhotoViewAttacher {
    // How much of a chart's data is revealed along x and y (1 = all).
    private float phaseX = 1f;
    private float phaseY = 1f;

    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    /** The user's zoom, rotation and pan, applied to the image bounds. */
    private final Matrix suppMatrix = new Matrix();
    private final RectF imageBounds = new RectF();
    private final float[] values = new float[9];

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    /** The current zoom, whatever the rotation. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Zooming is possible only when the maximum scale lies above the minimum. */
    public boolean isZoomable() {
        return maximumScale > minimumScale;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    /** Zooms about the centre of the shown image; a scale outside min..max is refused. */
    public void setScale(float scale) {
        if (scale < minimumScale || scale > maximumScale) {
            throw new IllegalArgumentException("Scale must be within the minimum and maximum scale");
        }
        RectF shown = getDisplayRect();
        float cx = shown == null ? 0f : shown.centerX();
        float cy = shown == null ? 0f : shown.centerY();
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, cx, cy);
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /** The matrix the view draws with; with offsetByPadding the view's padding is added. */
    public Matrix getDisplayMatrix(Matrix matrix, View view, boolean offsetByPadding) {
        matrix.set(suppMatrix);
        if (offsetByPadding && view != null) {
            matrix.postTranslate(view.getPaddingLeft(), view.getPaddingTop());
        }
        return matrix;
    }

    public void setMinimumScale(float minimumScale) {
        checkZoomLevels(minimumScale, mediumScale, maximumScale);
        this.minimumScale = minimumScale;
    }

    public void setImageBounds(float left, float top, float right, float bottom) {
        imageBounds.set(left, top, right, bottom);
    }

    public Matrix getImageMatrix() {
        return new Matrix(suppMatrix);
    }

    public void setMediumScale(float mediumScale) {
        checkZoomLevels(minimumScale, mediumScale, maximumScale);
        this.mediumScale = mediumScale;
    }

    /** Degrees in (-180, 180]. */
    public float getRotation() {
        suppMatrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public void setMaximumScale(float maximumScale) {
        checkZoomLevels(minimumScale, mediumScale, maximumScale);
        this.maximumScale = maximumScale;
    }

    public void postTranslate(float deltaX, float deltaY) {
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /** Turns the image to the given angle about its shown centre. */
    public void setRotationTo(float rotation) {
        setRotationBy(rotation - getRotation());
    }

    /** Ready once the image bounds are known. */
    public boolean isReady() {
        return !imageBounds.isEmpty();
    }

    public void setRotationBy(float rotation) {
        RectF shown = getDisplayRect();
        suppMatrix.postRotate(rotation % 360, shown == null ? 0f : shown.centerX(), shown == null ? 0f : shown.centerY());
    }

    /** Where the image is shown now; null before its bounds are known. */
    public RectF getDisplayRect() {
        if (!isReady()) {
            return null;
        }
        RectF rect = new RectF(imageBounds);
        suppMatrix.mapRect(rect);
        return rect;
    }

    /** The zoom relative to the minimum scale (1 = not zoomed in). */
    public float getZoomLevel() {
        return getScale() / minimumScale;
    }

    /** The centre of the shown image (a pooled point: hand it back with OnViewTapListener.recycle). */
    public OnViewTapListener getTapListener() {
        RectF shown = getDisplayRect();
        return shown == null ? null : OnViewTapListener.getInstance(shown.centerX(), shown.centerY());
    }

    private static void checkZoomLevels(float minimum, float medium, float maximum) {
        if (minimum >= medium || medium >= maximum) {
            throw new IllegalArgumentException("Minimum, medium and maximum scale must rise in that order");
        }
    }
}
