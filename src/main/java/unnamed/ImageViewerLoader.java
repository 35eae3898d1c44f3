package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface ImageViewerLoader {

    /**
     * Loads the image into the {@link PhotoView}
     *
     * @param url       the image original url or thumbnail url.
     * @param imageView the target image view
     * @param smallView the original thumbnail image view, may be null
     */
    void loadImage(@NonNull Object url, @NonNull PhotoView imageView, @Nullable ImageView smallView);

    /**
     * loader engine can save image's file to local cache dir
     *
     * @param context context object
     * @param uri     image's original url or thumbnail url, which now loading image to {@link PhotoView}
     * @return cache file
     */
    public File getCachedFile(@NonNull Context context, @NonNull Object uri);

    /**
     * If you want to custom a imageView, then implement this method.
     */
    public View createSnapshotView(int position, @NonNull Object url, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView srcView, @NonNull ProgressBar progressBar);


}
