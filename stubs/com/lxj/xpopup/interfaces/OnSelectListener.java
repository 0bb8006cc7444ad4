// Stand-in for XPopup (not served): a small working replacement written from this app's callers.
// Told which row of a list popup was tapped.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
