/*
 * Binds the activity_agreement layout, a LinearLayout root holding a title view, a FrameLayout
 * container and a WebView, to typed fields. inflate builds the tree and then calls bind. bind
 * checks the three ids in order and throws NullPointerException naming the first one that is
 * absent, so a binding that is returned never has a null field.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleView titleView;

    @NonNull
    public final FrameLayout webViewContainer;

    @NonNull
    public final WebView webView;

    /**
     * Reached only from bind once all three lookups have succeeded.
     */
    private ActivityAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleView titleView, @NonNull FrameLayout webViewContainer,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.webViewContainer = webViewContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attaching; the root is added afterwards, and parent is
        // still used to build its layout params.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        // Breaking out of this block skips the constructor and leaves id set to the id that
        // failed.
        missingId: {
            id = R.id.ctAgreementTitle;
            CommonTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.flWebViewContainer;
            FrameLayout webViewContainer = rootView.findViewById(id);
            if (webViewContainer == null) {
                break missingId;
            }

            id = R.id.wbAgreement;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityAgreementBinding((LinearLayout) rootView, titleView,
                    webViewContainer, webView);
        }
        // The failing numeric id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
