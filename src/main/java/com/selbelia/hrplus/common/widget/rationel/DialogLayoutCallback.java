/*
 * Contract supplying int layout and theme values, Window styling, view initialisation, and cancel
 * and dismiss hooks for a BaseDialogFragment.
 */
package com.selbelia.hrplus.common.widget.rationel;

import android.view.View;
import android.view.Window;

public interface DialogLayoutCallback {

    int bindLayout();

    int bindTheme();

    void setWindowStyle(Window window);

    void initView(BaseDialogFragment dialog, View view);

    void onCancel(BaseDialogFragment dialog);

    void onDismiss(BaseDialogFragment dialog);
}
