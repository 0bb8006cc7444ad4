/*
 * Contract that builds a Dialog for an Activity and styles its Window.
 */
package com.selbelia.hrplus.common.widget.rationel;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.annotation.NonNull;

public interface DialogCallback {

    /**
     * Must not return null.
     */
    @NonNull
    Dialog bindDialog(Activity activity);

    void setWindowStyle(Window window);
}
