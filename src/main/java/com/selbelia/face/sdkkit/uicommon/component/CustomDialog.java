/*
 * Builds its views from yt_custom_dialog in the constructor and forwards confirm and cancel to one
 * listener; the text setters return the dialog, so calls can be chained.
 */
package com.selbelia.face.sdkkit.uicommon.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selbelia.face.R;

/**
 * Tip dialog of the face SDK's screens: a title, a message and a confirm button; the dialog's cancel
 * (back key) goes to the listener's onCancel.
 */
public class CustomDialog extends Dialog {

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView confirmView;
    private DialogListener dialogListener;

    public CustomDialog(Context context) {
        super(context);
        setContentView(R.layout.yt_custom_dialog);
        // The lookups come after setContentView, because before it the dialog has no views and all
        // three fields would be null.
        titleView = findViewById(R.id.yt_dialog_title);
        messageView = findViewById(R.id.yt_dialog_message);
        confirmView = findViewById(R.id.yt_dialog_confirm);
        // Confirm does not dismiss the dialog; closing it is left to the listener, and with no
        // listener set the click does nothing.
        confirmView.setOnClickListener(v -> {
            if (dialogListener != null) dialogListener.onConfirm();
        });
        // The cancel listener fires on the back key or on cancel(), but not on a plain dismiss().
        setOnCancelListener(d -> {
            if (dialogListener != null) dialogListener.onCancel();
        });
    }

    public CustomDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public CustomDialog setMessageText(String message) {
        messageView.setText(message);
        return this;
    }

    public CustomDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }
}
