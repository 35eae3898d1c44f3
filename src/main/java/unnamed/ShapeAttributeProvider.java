package unnamed;

/**
 * Where each shape_* attribute of a Shape view sits in its styleable array (indices, not resource
 * ids); the shape drawable builder reads the view's TypedArray through it.
 */
public interface ShapeAttributeProvider {
    int getCenterY();
    int getStrokeSelectedColor();
    int getRadius();
    int getShape();
    int getDashWidth();
    int getInnerRadiusRatio();
    int getSolidColor();
    int getTopRightRadius();
    int getDashGap();
    int getSolidFocusedColor();
    int getGradientRadius();
    int getShadowColor();
    int getInnerRadius();
    int getStrokeStartColor();
    int getThicknessRatio();
    int getGradientType();
    int getStrokeColor();
    int getWidth();
    int getCenterColor();
    int getEndColor();
    int getStrokeEndColor();
    int getShadowSize();
    int getCenterX();
    int getStrokeCenterColor();
    int getTopLeftRadius();
    int getBottomRightRadius();
    int getSolidDisabledColor();
    int getShadowOffsetX();
    int getAngle();
    int getHeight();
    int getStartColor();
    int getUseLevel();
    int getStrokeDisabledColor();
    int getShadowOffsetY();
    int getStrokePressedColor();
    int getBottomLeftRadius();
    int getStrokeWidth();
    int getStrokeFocusedColor();
    int getThickness();
    int getSolidSelectedColor();
    int getSolidPressedColor();
}
