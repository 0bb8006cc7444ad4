// Stand-in for XPopup (not served): a small working replacement written from this app's callers.
// The settings XPopup.Builder collects and hands to the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isRequestFocus = true;
    public boolean isViewMode = false;
    public boolean isMoveUpToKeyboard = true;
    /** The view an attached popup opens next to. */
    public View atView;
    /** The side of atView an attached popup opens on; null lets the popup choose. */
    public PopupPosition popupPosition;
    public int offsetX;
}
