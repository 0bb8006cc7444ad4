/*
 * Inflates yt_title_bar into itself and switches the right side between an image and a text, so
 * that after any setter at most one of them shows; one TitleBarClick serves back and both right
 * views.
 */
package com.selbelia.face.sdkkit.uicommon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbelia.face.R;

/**
 * Title bar of the face SDK's screens: back on the left, the title, and an image or a text on the
 * right.
 */
public class TitleBar extends RelativeLayout {

    public interface TitleBarClick {
        void onBackClick();

        void onRightClick();
    }

    private final TextView titleView;
    private final ImageView rightImage;
    private final TextView rightText;
    private final View backView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attach set to true makes the inflated views children of this layout, so the finds below
        // search them.
        LayoutInflater.from(context).inflate(R.layout.yt_title_bar, this, true);
        titleView = findViewById(R.id.yt_title_text);
        rightImage = findViewById(R.id.yt_title_right_image);
        rightText = findViewById(R.id.yt_title_right_text);
        backView = findViewById(R.id.yt_title_back);
    }

    /**
     * The listener is called without a null check, so it must not be null; the right image and the
     * right text share onRightClick.
     */
    public void setClickListener(final TitleBarClick listener) {
        backView.setOnClickListener(v -> listener.onBackClick());
        rightImage.setOnClickListener(v -> listener.onRightClick());
        rightText.setOnClickListener(v -> listener.onRightClick());
    }

    public void setRightImge() {
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
    }

    /**
     * Sets the picture and then switches to it, which hides the right text.
     */
    public void setRightImageSrc(int id) {
        rightImage.setImageResource(id);
        setRightImge();
    }

    public void setRightText(String str) {
        rightImage.setVisibility(GONE);
        rightText.setText(str);
        rightText.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The title alone: no back and nothing on the right. */
    public void setTitleOnly(String title) {
        setTitle(title);
        backView.setVisibility(GONE);
        rightImage.setVisibility(GONE);
        rightText.setVisibility(GONE);
    }
}
