package unnamed;

import android.view.View;

import java.util.List;

/** The mark under the selected tab title of a pager indicator; follows the pager's scrolling. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in tab order, whose positions the indicator follows. */
    void onPositionDataProvide(List<View> titleViews);
}
