/* Stand-in for the TitleBar library's selector drawable (not served): a drawable per view state. */
package com.hjq.bar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorDrawable extends StateListDrawable {

    /**
     * This stub's builder offers only pressed, focused and default states, where the library's
     * builder has more, such as checked and selected.
     */
    public static class Builder {
        private Drawable mDefault;
        private Drawable mFocused;
        private Drawable mPressed;

        public Builder setDefault(Drawable drawable) {
            mDefault = drawable;
            return this;
        }

        public Builder setFocused(Drawable drawable) {
            mFocused = drawable;
            return this;
        }

        public Builder setPressed(Drawable drawable) {
            mPressed = drawable;
            return this;
        }

        public SelectorDrawable builder() {
            SelectorDrawable selector = new SelectorDrawable();
            if (mPressed != null) selector.addState(new int[]{android.R.attr.state_pressed}, mPressed);
            if (mFocused != null) selector.addState(new int[]{android.R.attr.state_focused}, mFocused);
            if (mDefault != null) selector.addState(new int[]{}, mDefault);
            return selector;
        }
    }
}
