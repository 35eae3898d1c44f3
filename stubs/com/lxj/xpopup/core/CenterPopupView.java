// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): a popup centred over the activity.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    /** The view inflated from getImplLayoutId() (set once the popup is built). */
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        contentView = popupImplView;
    }
}
