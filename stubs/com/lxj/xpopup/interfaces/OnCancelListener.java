// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the cancel button's callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
