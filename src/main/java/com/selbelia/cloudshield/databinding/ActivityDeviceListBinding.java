/*
 * Binds the activity_device_list layout to typed fields for its LinearLayout root and six
 * children: a title view, an error icon, a LinearLayout panel for network failure, a RecyclerView,
 * an error text and a reload text. The inflate overloads build the tree and then pass it to bind.
 * bind looks the ids up one by one and throws NullPointerException with the resource name of the
 * first missing id. Because of that, a binding that is returned always holds all six views.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleView titleView;

    @NonNull
    public final AppCompatImageView errorIcon;

    @NonNull
    public final LinearLayout netFailLayout;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView reloadText;

    /**
     * Private; the only caller is bind, after every view has been found.
     */
    private ActivityDeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull CommonTitleView titleView, @NonNull AppCompatImageView errorIcon,
            @NonNull LinearLayout netFailLayout, @NonNull RecyclerView deviceList,
            @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView reloadText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.errorIcon = errorIcon;
        this.netFailLayout = netFailLayout;
        this.deviceList = deviceList;
        this.errorText = errorText;
        this.reloadText = reloadText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below rather than by the inflater; calling with true
        // and a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        // Any null lookup breaks out here, and id keeps the value that failed so the error after
        // the block can name it.
        missingId: {
            id = R.id.ctDeviceTitle;
            CommonTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.ivErrorIcon;
            AppCompatImageView errorIcon = rootView.findViewById(id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.llNetFailLayout;
            LinearLayout netFailLayout = rootView.findViewById(id);
            if (netFailLayout == null) {
                break missingId;
            }

            id = R.id.rcDeviceList;
            RecyclerView deviceList = rootView.findViewById(id);
            if (deviceList == null) {
                break missingId;
            }

            id = R.id.tvErrorText;
            AppCompatTextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.tvNetFailedReload;
            AppCompatTextView reloadText = rootView.findViewById(id);
            if (reloadText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityDeviceListBinding((LinearLayout) rootView, titleView, errorIcon,
                    netFailLayout, deviceList, errorText, reloadText);
        }
        // getResourceName gives the package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
