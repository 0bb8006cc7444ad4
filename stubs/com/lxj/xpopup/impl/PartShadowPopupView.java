// Stand-in for XPopup (not served): a small working replacement written from this app's callers.
// A popup that opens right below (or above) its anchor view across the screen's width, shifted
// right by offsetX; only the part of the screen on that side of the anchor is dimmed.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createHostLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void onHostLayout(@NonNull View host, @NonNull Rect shadowArea) {
        PopupInfo info = popupInfo;
        if (info == null || info.atView == null) {
            return;
        }
        int[] anchorOnScreen = new int[2];
        int[] hostOnScreen = new int[2];
        info.atView.getLocationOnScreen(anchorOnScreen);
        host.getLocationOnScreen(hostOnScreen);
        int anchorTop = anchorOnScreen[1] - hostOnScreen[1];
        int anchorBottom = anchorTop + info.atView.getHeight();
        PopupPosition position = info.popupPosition;
        if (position == null) {
            position = (anchorTop + anchorBottom) / 2 < host.getHeight() / 2
                    ? PopupPosition.Bottom : PopupPosition.Top;
        }
        int left = info.offsetX;
        int right = left + getMeasuredWidth();
        if (position == PopupPosition.Bottom) {
            int bottom = Math.min(anchorBottom + getMeasuredHeight(), host.getHeight());
            layout(left, anchorBottom, right, bottom);
            shadowArea.set(0, anchorBottom, host.getWidth(), host.getHeight());
        } else {
            int top = Math.max(anchorTop - getMeasuredHeight(), 0);
            layout(left, top, right, anchorTop);
            shadowArea.set(0, 0, host.getWidth(), anchorTop);
        }
    }
}
