// Stand-in for XPopup (not served): a small working replacement written from this app's callers.
// Which side of its anchor an attached popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
