/*
 * Stand-in for the ShapeView library's ShapeDrawableBuilder (not served by any registry): turns the
 * shape_* attributes of a Shape view into its background, a GradientDrawable (no layout of the
 * project sets the pressed/disabled/focused/selected colours, so no state list is built).
 * Own code, written from the project's calls.
 */
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.R;

import unnamed.ShapeAttributeProvider;
import unnamed.ShapeLinearLayoutAttrs;

public class ShapeDrawableBuilder {

    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};

    private final View mView;
    private final int mShape, mWidth, mHeight, mGradientType, mAngle, mStrokeWidth;
    private final float mDashWidth, mDashGap, mGradientRadius, mCenterX, mCenterY;
    private final float mInnerRadius, mInnerRadiusRatio, mThickness, mThicknessRatio;
    private final boolean mUseLevel;
    private final float[] mRadii;
    private Integer mSolid;
    private final Integer mStroke;
    private int[] mGradientColors;

    /** Reads the view's shape_* attributes and sets its background when any is given. */
    public static ShapeDrawableBuilder of(View view, AttributeSet attrs) {
        // Every Shape view in this stub reads the ShapeLinearLayout attribute set through
        // ShapeLinearLayoutAttrs, whatever its class, while the ShapeView library gives each view
        // class its own attribute set.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(view, a, new ShapeLinearLayoutAttrs());
        if (a.getIndexCount() > 0) {
            builder.build();
        }
        a.recycle();
        return builder;
    }

    public ShapeDrawableBuilder(View view, TypedArray a, ShapeAttributeProvider p) {
        mView = view;
        mShape = a.getInt(p.getShape(), GradientDrawable.RECTANGLE);
        mWidth = a.getDimensionPixelSize(p.getWidth(), -1);
        mHeight = a.getDimensionPixelSize(p.getHeight(), -1);
        float radius = a.getDimension(p.getRadius(), 0);
        float tl = a.getDimension(p.getTopLeftRadius(), radius);
        float tr = a.getDimension(p.getTopRightRadius(), radius);
        float br = a.getDimension(p.getBottomRightRadius(), radius);
        float bl = a.getDimension(p.getBottomLeftRadius(), radius);
        mRadii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
        mSolid = color(a, p.getSolidColor());
        mStroke = color(a, p.getStrokeColor());
        mStrokeWidth = a.getDimensionPixelSize(p.getStrokeWidth(), 0);
        mDashWidth = a.getDimension(p.getDashWidth(), 0);
        mDashGap = a.getDimension(p.getDashGap(), 0);
        Integer start = color(a, p.getStartColor());
        Integer center = color(a, p.getCenterColor());
        Integer end = color(a, p.getEndColor());
        if (start != null && end != null) {
            mGradientColors = center != null ? new int[]{start, center, end} : new int[]{start, end};
        }
        mGradientType = a.getInt(p.getGradientType(), GradientDrawable.LINEAR_GRADIENT);
        mAngle = a.getInt(p.getAngle(), 0);
        mGradientRadius = a.getDimension(p.getGradientRadius(), 0);
        mCenterX = a.getFloat(p.getCenterX(), 0.5f);
        mCenterY = a.getFloat(p.getCenterY(), 0.5f);
        mInnerRadius = a.getDimension(p.getInnerRadius(), -1);
        mInnerRadiusRatio = a.getFloat(p.getInnerRadiusRatio(), 3f);
        mThickness = a.getDimension(p.getThickness(), -1);
        mThicknessRatio = a.getFloat(p.getThicknessRatio(), 9f);
        mUseLevel = a.getBoolean(p.getUseLevel(), false);
    }

    private static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }

    /** One colour instead of any gradient. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolid = color;
        mGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setGradientColors(int... colors) {
        mGradientColors = colors;
        return this;
    }

    /** Sets the drawable described so far as the view's background. */
    public void build() {
        mView.setBackground(shape(mSolid, mStroke));
    }

    private GradientDrawable shape(Integer solid, Integer stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(mShape);
        if (mGradientColors != null && solid == mSolid) {
            d.setColors(mGradientColors);
            d.setGradientType(mGradientType);
            d.setOrientation(ORIENTATIONS[((mAngle % 360 + 360) % 360) / 45]);
            d.setGradientCenter(mCenterX, mCenterY);
            if (mGradientRadius > 0) d.setGradientRadius(mGradientRadius);
        } else if (solid != null) {
            d.setColor(solid);
        }
        if (stroke != null) d.setStroke(mStrokeWidth, stroke, mDashWidth, mDashGap);
        d.setCornerRadii(mRadii);
        if (mWidth > 0 || mHeight > 0) d.setSize(mWidth, mHeight);
        d.setUseLevel(mUseLevel);
        if (mShape == GradientDrawable.RING) {
            if (mInnerRadius >= 0) d.setInnerRadius((int) mInnerRadius); else d.setInnerRadiusRatio(mInnerRadiusRatio);
            if (mThickness >= 0) d.setThickness((int) mThickness); else d.setThicknessRatio(mThicknessRatio);
        }
        return d;
    }
}
