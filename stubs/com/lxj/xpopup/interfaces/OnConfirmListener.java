// Stand-in for XPopup (com.github.li-xiaojun:XPopup, JitPack only): the confirm button's callback.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
