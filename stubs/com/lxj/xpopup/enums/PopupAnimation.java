// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): how a popup enters.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    NoAnimation
}
