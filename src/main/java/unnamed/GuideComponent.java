/*
 * Builds the tip view in code instead of inflating a layout. It is a white 15sp TextView whose
 * background is a rounded GradientDrawable, with padding and radius both derived from 10dp.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.garrilix.b_walk_jxjb.R;

/** 提现档位引导：高亮目标下方显示的提示文字。 */
public class GuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView tip = new TextView(inflater.getContext());
        tip.setText(R.string.guide_withdraw_tip);
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 10dp in pixels, truncated. At density 3 this gives 30, which makes 60px side padding,
        // 30px top and bottom, and a 60px corner radius.
        int pad = (int) (10 * inflater.getContext().getResources().getDisplayMetrics().density);
        tip.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        // Opaque ARGB fill colour.
        bg.setColor(0xFFFF5A3C);
        bg.setCornerRadius(pad * 2);
        tip.setBackground(bg);
        return tip;
    }
}
