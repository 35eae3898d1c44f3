/*
 * Passes a click to onSingleClick only when more than 1000 ms have passed since the last click it
 * passed on.
 */
package unnamed;

import android.view.View;

/**
 * 防抖动点击事件
 *
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private int debounceInterval = 1000; // default is 1 second
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > debounceInterval) {
            // Only accepted clicks reset the clock, so rapid taps cannot stretch the block.
            // Because the start time is 0, the first click always goes through.
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
