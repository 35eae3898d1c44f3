// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the image viewer popup, named by
// the project's image loader interface only.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
