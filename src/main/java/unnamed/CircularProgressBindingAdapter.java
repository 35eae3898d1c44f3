package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding helpers for the step ring: size and padding given in dp.
 */
public final class CircularProgressBindingAdapter {

    private CircularProgressBindingAdapter() {
    }

    private static int px(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** Width and height in dp, and the same margin (dp) on every side. */
    public static void setSize(View view, int widthDp, int heightDp, int marginDp) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(px(view, widthDp), px(view, heightDp));
        }
        lp.width = px(view, widthDp);
        lp.height = px(view, heightDp);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            int m = px(view, marginDp);
            ((ViewGroup.MarginLayoutParams) lp).setMargins(m, m, m, m);
        }
        view.setLayoutParams(lp);
    }

    /** Padding in dp. */
    public static void setPadding(View view, int leftDp, int topDp, int rightDp, int bottomDp) {
        view.setPadding(px(view, leftDp), px(view, topDp), px(view, rightDp), px(view, bottomDp));
    }
}
