// Plain stand-in for the mPaaS Nebula class MpaasDefaultH5TitleView (the framework is not served by
// any registry), written from how this app's callers use it (a subclass reads its fields): the
// default title bar of an H5 page, built in code. Its content view is a bar whose background is the
// ColorDrawable contentBgView; inside, the layout R.id.h5_title_bar_layout holds the back and close
// buttons, the centred title, the page's option views (h5NavOptions, h5NavOptions1) and the menu
// button btMenu with its icon btIcon. Back goes back in the page's history, then closes the activity;
// close closes it. The option menu asked by a page is not shown on this host.
package com.mpaas.nebula.adapter.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.mpaas.nebula.adapter.api.R;

public class MpaasDefaultH5TitleView implements H5TitleView {

    private static final String TAG = "MpaasDefaultH5TitleView";

    protected final Context context;
    /** The whole bar. */
    protected final FrameLayout contentView;
    /** The bar's background colour. */
    protected final ColorDrawable contentBgView;
    /** The bar's layout (R.id.h5_title_bar_layout). */
    protected final RelativeLayout titleBarLayout;
    protected final TextView mTitleView;
    protected final View mBackButton;
    protected final View mCloseButton;
    /** The page's option buttons. */
    protected final LinearLayout h5NavOptions;
    protected final FrameLayout h5NavOptions1;
    /** The menu button and its icon. */
    protected final FrameLayout btMenu;
    protected final ImageView btIcon;
    /** The page this bar belongs to; null until H5Page.setH5TitleBar. */
    protected H5Page h5Page;

    public MpaasDefaultH5TitleView(Context context) {
        this.context = context != null ? context : H5Utils.getContext();
        Context ctx = this.context;
        int barHeight = dp(48);

        contentView = new FrameLayout(ctx);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        contentBgView = new ColorDrawable(Color.WHITE);
        contentView.setBackground(contentBgView);

        titleBarLayout = new RelativeLayout(ctx);
        titleBarLayout.setId(R.id.h5_title_bar_layout);
        contentView.addView(titleBarLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        ImageButton back = new ImageButton(ctx);
        back.setId(View.generateViewId());
        back.setBackground(null);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setContentDescription("Back");
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBarLayout.addView(back, backParams);
        mBackButton = back;

        ImageButton close = new ImageButton(ctx);
        close.setId(View.generateViewId());
        close.setBackground(null);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("Close");
        close.setVisibility(View.GONE);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        closeParams.addRule(RelativeLayout.END_OF, back.getId());
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBarLayout.addView(close, closeParams);
        mCloseButton = close;

        btMenu = new FrameLayout(ctx);
        btMenu.setId(View.generateViewId());
        btIcon = new ImageView(ctx);
        btIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        btIcon.setContentDescription("Menu");
        btMenu.addView(btIcon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(barHeight, barHeight);
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        menuParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBarLayout.addView(btMenu, menuParams);

        h5NavOptions = new LinearLayout(ctx);
        h5NavOptions.setId(View.generateViewId());
        h5NavOptions.setOrientation(LinearLayout.HORIZONTAL);
        h5NavOptions.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        optionsParams.addRule(RelativeLayout.START_OF, btMenu.getId());
        optionsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBarLayout.addView(h5NavOptions, optionsParams);

        h5NavOptions1 = new FrameLayout(ctx);
        RelativeLayout.LayoutParams options1Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        options1Params.addRule(RelativeLayout.START_OF, h5NavOptions.getId());
        options1Params.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBarLayout.addView(h5NavOptions1, options1Params);

        mTitleView = new TextView(ctx);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        titleBarLayout.addView(mTitleView, titleParams);

        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Back in the page's history, or closes the activity when there is none. */
    protected void onBackClick() {
        if (h5Page != null && h5Page.getWebView() != null && h5Page.getWebView().canGoBack()) {
            h5Page.getWebView().goBack();
        } else {
            finishActivity();
        }
    }

    protected void finishActivity() {
        Activity activity = h5Page != null ? h5Page.getActivity() : null;
        if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public String getTitle() {
        return mTitleView.getText() == null ? null : mTitleView.getText().toString();
    }

    /** Shows title; an empty title hides the title view. */
    @Override
    public void setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCloseButton(boolean show) {
        mCloseButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** There is no home page to go back to on this host; the bar shows no such button. */
    @Override
    public void showBackHome(boolean show) {
    }

    /** Shows or hides (visible: View.VISIBLE / GONE / INVISIBLE) the menu button. */
    public void ctrlbtIcon(int num, int visible, boolean byIndex) {
        btMenu.setVisibility(visible);
        btIcon.setVisibility(visible);
    }

    @Override
    public int getBackgroundColor() {
        return contentBgView.getColor();
    }

    @Override
    public void setBackgroundColor(int color) {
        contentBgView.setColor(color);
    }

    @Override
    public void setBackgroundAlphaValue(int alpha) {
        contentBgView.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    /** The bar is laid out under the status bar on this host; value is only logged. */
    public void openTranslucentStatusBarSupport(int value) {
        Log.d(TAG, "openTranslucentStatusBarSupport " + value);
    }

    public void setTitleColorWhiteTheme() {
        mTitleView.setTextColor(Color.WHITE);
    }

    public void setIconWhiteTheme() {
        tint(mBackButton, Color.WHITE);
        tint(mCloseButton, Color.WHITE);
        tint(btIcon, Color.WHITE);
    }

    private static void tint(View view, int color) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** A page's option menu (key, params) is not shown on this host; only logged. */
    public void setOptionMenu(String key, JSONObject params) {
        Log.d(TAG, "setOptionMenu " + key + " " + params);
    }

    @Override
    public void setH5Page(H5Page page) {
        this.h5Page = page;
    }

    public H5Page getH5Page() {
        return h5Page;
    }
}
