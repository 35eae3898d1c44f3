// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the options a Builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public int maxWidth;
    public int maxHeight;
    public int animationDuration = 300;
    public PopupAnimation popupAnimation;
    public boolean autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true;
}
