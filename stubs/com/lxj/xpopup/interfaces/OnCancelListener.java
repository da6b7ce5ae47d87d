package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's cancel listener (see com.lxj.xpopup.XPopup). */
public interface OnCancelListener {
    void onCancel();
}
