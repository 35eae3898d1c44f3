/*
 * Builds the pieces of a title bar: a white background, a left arrow, centred dark text views and
 * a light grey divider. Subclasses override the public create methods to restyle single pieces.
 * Drawables load through loadDrawable, and the divider background is set through applyBackground.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.R;

/**
 * desc   : 标题栏样式：白色背景、深色文字，子类改写其中的视图
 */
public class TitleBarStyle {

    public Drawable createBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    public Drawable createLeftIcon(Context context) {
        return loadDrawable(context, R.drawable.bar_arrows_left_black);
    }

    public TextView createTitleView(Context context) {
        TextView titleView = createTextView(context);
        // A plain number in setTextSize means sp, so the title is 18sp while the side texts keep
        // the default size.
        titleView.setTextSize(18);
        return titleView;
    }

    public TextView createLeftTitleView(Context context) {
        return createTextView(context);
    }

    public TextView createRightTitleView(Context context) {
        return createTextView(context);
    }

    public View createDividerView(Context context) {
        View dividerView = new View(context);
        // Opaque light grey, set through applyBackground so that a subclass can change how
        // backgrounds are applied.
        applyBackground(dividerView, new ColorDrawable(0xFFECECEC));
        return dividerView;
    }

    private TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF222222);
        // 12dp is turned into pixels and truncated; density 1.5 gives 18 px on the left and right,
        // and top and bottom stay 0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    protected Drawable loadDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    protected void applyBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
