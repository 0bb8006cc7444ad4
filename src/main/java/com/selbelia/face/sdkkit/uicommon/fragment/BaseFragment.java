/*
 * Provides a base fragment that inflates a shared layout holding a title bar and a content
 * container, then hands control to subclasses through abstract hooks. onCreateView stores the
 * inflater and the container, and onViewCreated then calls onViewReady, so subclasses can use
 * findView, findClickableView and addLayoutView from that hook onward. Clicks registered through
 * findClickableView arrive at onClick, and the three surface hooks are driven by a SurfaceHolder
 * callback that holds the fragment. Each fragment keeps at most one CustomDialog in its dialog
 * field, which showPopTip creates and then reuses.
 */
package com.selbelia.face.sdkkit.uicommon.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.selbelia.face.R;
import com.selbelia.face.sdkkit.uicommon.component.CustomDialog;
import com.selbelia.face.sdkkit.uicommon.component.TitleBar;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept so addLayoutView can inflate further layouts after onCreateView has returned.
     */
    public LayoutInflater inflater;
    public TitleBar titleBar;
    public LinearLayout containerLayout;
    /**
     * Created by the first showPopTip call and reused after that; read and written through the
     * static accessors at the end of the class.
     */
    public CustomDialog dialog = null;

    /**
     * Receives the outcome of the dialog shown by showPopTip; onConfirm runs only after the dialog
     * has been dismissed.
     */
    public interface IPopTipHandler {
        void onConfirm();
        void onCancel();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView;
        this.inflater = inflater;

        contentView = inflater.inflate(R.layout.yt_base_fragment_layout, container, false);
        // containerLayout must be assigned before findView is used, because findView searches only
        // inside it; the title bar is looked up there too.
        containerLayout = contentView.findViewById(R.id.yt_avd_contain);
        titleBar = findView(R.id.yt_avd_title_bar);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    /**
     * Returns null when the id is not inside containerLayout; the return type is taken from the
     * caller's assignment.
     */
    public <T extends View> T findView(int id) {
        return containerLayout.findViewById(id);
    }

    public <T extends View> T findClickableView(int id) {
        // clicks on this view are routed to this fragment's onClick
        View _view = containerLayout.findViewById(id);
        // An id that is not in the container yields null here, and this call then throws.
        _view.setOnClickListener(this);

        return ((T) _view);
    }

    /**
     * The work is posted to the main looper, so this method can be called from any thread. The
     * dialog is built only when none exists, so later calls show the existing dialog and ignore
     * their own title, message and handler.
     */
    public void showPopTip(final String title, final String message, final IPopTipHandler popTipHandler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getCustomDialog(BaseFragment.this) == null) {
                    // Without an attached activity no dialog can be built, so nothing is created
                    // or shown.
                    if (getActivity() == null) {
                        return;
                    }
                    setCustomDialog(BaseFragment.this, new CustomDialog(getActivity())
                            .setTitleText(title).setMessageText(message)
                            .setConfirmText("Ok"));
                    getCustomDialog(BaseFragment.this).setDialogListener(new CustomDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // Confirm dismisses the dialog before it notifies the handler, while
                            // cancel only notifies the handler.
                            if (getCustomDialog(BaseFragment.this) != null) {
                                getCustomDialog(BaseFragment.this).dismiss();
                            }
                            if (popTipHandler != null) {
                                popTipHandler.onConfirm();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (popTipHandler != null) {
                                popTipHandler.onCancel();
                            }
                        }
                    });
                }
                // Showing is skipped for a detached or finishing activity, but the dialog object
                // stays cached for the next call.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getCustomDialog(BaseFragment.this).show();
            }
        });
    }

    public void setTitleBarClickListener(TitleBar.TitleBarClick listener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (listener != null) {
            titleBar.setClickListener(listener);
        }
    }

    public void setRightImage() {
        titleBar.setRightImge();
    }

    public void setRightImageSrc(int id) {
        titleBar.setRightImageSrc(id);
    }

    public void setRightText(String str) {
        titleBar.setRightText(str);
    }

    public void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }


    public void setTitleOnly(String title) {
        titleBar.setTitleOnly(title);
    }

    public View addLayoutView(int id) {
        // The layout is inflated without a parent, so LayoutParams are set explicitly to fill the
        // LinearLayout container.
        View layoutView = inflater.inflate(id, null);
        layoutView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        containerLayout.addView(layoutView);
        // Returns the container, not the view that was just inflated.
        return containerLayout;
    }


    public abstract void onViewReady();

    public abstract void onBackPressed();

    /**
     * Does nothing by default; subclasses override it to handle views registered through
     * findClickableView.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Called by YtCameraSurfaceHolder when the preview surface is created, changed or destroyed.
     */
    public abstract void onSurfaceCreated();

    public abstract void onSurfaceChanged(SurfaceHolder holder);

    public abstract void onSurfaceDestroyed();

    public static CustomDialog getCustomDialog(BaseFragment fragment) {
        return fragment.dialog;
    }

    public static CustomDialog setCustomDialog( BaseFragment fragment ,CustomDialog dialog) {
        fragment.dialog = dialog;
        return fragment.dialog;
    }
}
