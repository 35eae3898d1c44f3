package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Binding helper for image views: loads a network address, showing the placeholder (if any) until
 * it arrives and when the address is empty.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder) {
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        ImageLoader.load(view.getContext(), url, view);
    }
}
