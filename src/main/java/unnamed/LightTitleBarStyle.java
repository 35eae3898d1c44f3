/*
 * Title bar style with a transparent background, a white back arrow, white title texts and a
 * hidden divider. Each factory starts from the parent TitleBarStyle's view and then recolours it.
 * The title and the left title also get a press and focus highlight, while the right title only
 * changes its text colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.R;
import com.hjq.bar.SelectorDrawable;

/**
 * desc   : 透明背景、白色文字的标题栏样式
 */
public class LightTitleBarStyle extends TitleBarStyle {

    @Override
    public Drawable createBackground(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable createLeftIcon(Context context) {
        return loadDrawable(context, R.drawable.bar_arrows_left_white);
    }

    @Override
    public TextView createTitleView(Context context) {
        TextView titleView = super.createTitleView(context);
        titleView.setTextColor(Color.WHITE);
        // Selector drawable that is transparent normally and shows a translucent black layer
        // (alpha 0x22) when focused or pressed, so touches get visible feedback on a transparent
        // bar.
        SelectorDrawable.Builder drawableBuilder = new SelectorDrawable.Builder();
        drawableBuilder.setDefault(new ColorDrawable(Color.TRANSPARENT));
        drawableBuilder.setFocused(new ColorDrawable(0x22000000));
        drawableBuilder.setPressed(new ColorDrawable(0x22000000));
        applyBackground(titleView, drawableBuilder.builder());
        return titleView;
    }

    @Override
    public View createDividerView(Context context) {
        View dividerView = super.createDividerView(context);
        applyBackground(dividerView, new ColorDrawable(0xFFECECEC));
        // INVISIBLE rather than GONE, so the divider keeps its place in the layout but its light
        // grey background is not drawn.
        dividerView.setVisibility(View.INVISIBLE);
        return dividerView;
    }

    @Override
    public TextView createLeftTitleView(Context context) {
        TextView leftTitleView = super.createLeftTitleView(context);
        leftTitleView.setTextColor(Color.WHITE);
        SelectorDrawable.Builder drawableBuilder = new SelectorDrawable.Builder();
        drawableBuilder.setDefault(new ColorDrawable(Color.TRANSPARENT));
        drawableBuilder.setFocused(new ColorDrawable(0x22000000));
        drawableBuilder.setPressed(new ColorDrawable(0x22000000));
        applyBackground(leftTitleView, drawableBuilder.builder());
        return leftTitleView;
    }

    @Override
    public TextView createRightTitleView(Context context) {
        // Only the text colour changes here; no selector background is applied.
        TextView rightTitleView = super.createRightTitleView(context);
        rightTitleView.setTextColor(Color.WHITE);
        return rightTitleView;
    }
}
