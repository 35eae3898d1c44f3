/*
 * Supplies, for each shape attribute that ShapeAttributeProvider asks about, the matching index in
 * the generated ShapeLinearLayout styleable array, so code written against ShapeAttributeProvider
 * can read a ShapeLinearLayout. Every method returns a constant index and keeps no state, so one
 * instance can serve any number of views. An index is a position in the array, not a resource id
 * or an attribute value; the value comes from a TypedArray obtained with that same array.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeLinearLayoutAttrs implements ShapeAttributeProvider {
    /**
     * Indexes must be used with ShapeLinearLayout's array; an index from another view's styleable
     * could point at a different attribute in this array.
     */
    @Override
    public int getCenterY() {
        return R.styleable.ShapeLinearLayout_shape_centerY;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeSelectedColor;
    }

    /**
     * The single radius index sits beside four per-corner indexes (top-left, top-right,
     * bottom-left, bottom-right), each a separate attribute.
     */
    @Override
    public int getRadius() {
        return R.styleable.ShapeLinearLayout_shape_radius;
    }

    /**
     * Returns the index of the shape attribute itself, named without the shape_ suffix part that
     * every other attribute here carries.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeLinearLayout_shape;
    }

    /**
     * Dash width and dash gap are separate indexes from the stroke width.
     */
    @Override
    public int getDashWidth() {
        return R.styleable.ShapeLinearLayout_shape_dashWidth;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeLinearLayout_shape_innerRadiusRatio;
    }

    /**
     * The solid fill has a default colour index plus pressed, focused, selected and disabled
     * variants, each its own attribute.
     */
    @Override
    public int getSolidColor() {
        return R.styleable.ShapeLinearLayout_shape_solidColor;
    }

    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeLinearLayout_shape_topRightRadius;
    }

    @Override
    public int getDashGap() {
        return R.styleable.ShapeLinearLayout_shape_dashGap;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeLinearLayout_shape_solidFocusedColor;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeLinearLayout_shape_gradientRadius;
    }

    /**
     * Shadow uses four indexes: colour, size and X and Y offsets.
     */
    @Override
    public int getShadowColor() {
        return R.styleable.ShapeLinearLayout_shape_shadowColor;
    }

    /**
     * Inner radius and thickness each come as an absolute index and a ratio index.
     */
    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeLinearLayout_shape_innerRadius;
    }

    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeStartColor;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeLinearLayout_shape_thicknessRatio;
    }

    /**
     * Gradient indexes cover type, angle, radius, centre point and start, centre and end colours.
     */
    @Override
    public int getGradientType() {
        return R.styleable.ShapeLinearLayout_shape_gradientType;
    }

    /**
     * Stroke colours mirror the solid set with pressed, focused, selected and disabled variants,
     * and add start, center and end colour indexes.
     */
    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeColor;
    }

    @Override
    public int getWidth() {
        return R.styleable.ShapeLinearLayout_shape_width;
    }

    @Override
    public int getCenterColor() {
        return R.styleable.ShapeLinearLayout_shape_centerColor;
    }

    @Override
    public int getEndColor() {
        return R.styleable.ShapeLinearLayout_shape_endColor;
    }

    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeEndColor;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeLinearLayout_shape_shadowSize;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeLinearLayout_shape_centerX;
    }

    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeCenterColor;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeLinearLayout_shape_topLeftRadius;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeLinearLayout_shape_bottomRightRadius;
    }

    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeLinearLayout_shape_solidDisabledColor;
    }

    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetX;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeLinearLayout_shape_angle;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeLinearLayout_shape_height;
    }

    @Override
    public int getStartColor() {
        return R.styleable.ShapeLinearLayout_shape_startColor;
    }

    /**
     * Returns only the index; whether the attribute was set at all must be checked on the
     * TypedArray by this index.
     */
    @Override
    public int getUseLevel() {
        return R.styleable.ShapeLinearLayout_shape_useLevel;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeDisabledColor;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetY;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeLinearLayout_shape_strokePressedColor;
    }

    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeLinearLayout_shape_bottomLeftRadius;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeLinearLayout_shape_strokeWidth;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeFocusedColor;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeLinearLayout_shape_thickness;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeLinearLayout_shape_solidSelectedColor;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeLinearLayout_shape_solidPressedColor;
    }
}
