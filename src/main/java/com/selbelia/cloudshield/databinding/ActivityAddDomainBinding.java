/*
 * Binds the activity_add_domain layout, whose root is a LinearLayout, to typed fields: a title
 * view, two edit fields, three icons, five text views and a ConstraintLayout. Callers either call
 * inflate, which builds the view tree and then binds it, or call bind on a root that is already
 * inflated. bind looks up all twelve ids in a fixed order and stops at the first one missing,
 * throwing NullPointerException with that id's resource name. The private constructor runs only
 * after every lookup has succeeded, so every public field of a returned binding is non-null.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.cloudshield.R;

@SuppressWarnings("CanBeFinal")
public final class ActivityAddDomainBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; it is private, while the child views are public
     * fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout domainLayout;

    @NonNull
    public final CommonTitleView titleView;

    @NonNull
    public final AppCompatEditText pwdEdit;

    @NonNull
    public final AppCompatEditText userNameEdit;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final AppCompatImageView pwdIcon;

    @NonNull
    public final AppCompatTextView domainText;

    @NonNull
    public final AppCompatTextView submitText;

    @NonNull
    public final AppCompatTextView titleText01;

    @NonNull
    public final AppCompatTextView titleText02;

    @NonNull
    public final AppCompatTextView titleText03;

    /**
     * Private, so instances come only from bind, and only after every view has been found.
     */
    private ActivityAddDomainBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout domainLayout,
            @NonNull CommonTitleView titleView, @NonNull AppCompatEditText pwdEdit,
            @NonNull AppCompatEditText userNameEdit, @NonNull AppCompatImageView arrowIcon,
            @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatImageView pwdIcon,
            @NonNull AppCompatTextView domainText, @NonNull AppCompatTextView submitText,
            @NonNull AppCompatTextView titleText01, @NonNull AppCompatTextView titleText02,
            @NonNull AppCompatTextView titleText03) {
        this.rootView = rootView;
        this.domainLayout = domainLayout;
        this.titleView = titleView;
        this.pwdEdit = pwdEdit;
        this.userNameEdit = userNameEdit;
        this.arrowIcon = arrowIcon;
        this.deleteIcon = deleteIcon;
        this.pwdIcon = pwdIcon;
        this.domainText = domainText;
        this.submitText = submitText;
        this.titleText01 = titleText01;
        this.titleText02 = titleText02;
        this.titleText03 = titleText03;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDomainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDomainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand; passing parent still lets
        // its layout params be built for the root. If attachToParent is true while parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_domain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDomainBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        // A labelled block: each failed lookup breaks out past the return, and id still holds the
        // id that failed.
        missingId: {
            id = R.id.clAddDomainDomain;
            ConstraintLayout domainLayout = rootView.findViewById(id);
            if (domainLayout == null) {
                break missingId;
            }

            id = R.id.ctAddDomainTitle;
            CommonTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.etAddDomainPwd;
            AppCompatEditText pwdEdit = rootView.findViewById(id);
            if (pwdEdit == null) {
                break missingId;
            }

            id = R.id.etAddDomainUserName;
            AppCompatEditText userNameEdit = rootView.findViewById(id);
            if (userNameEdit == null) {
                break missingId;
            }

            id = R.id.ivAddDomainArrow;
            AppCompatImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.ivAddDomainDelete;
            AppCompatImageView deleteIcon = rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.ivAddDomainPwdIcon;
            AppCompatImageView pwdIcon = rootView.findViewById(id);
            if (pwdIcon == null) {
                break missingId;
            }

            id = R.id.tvAddDomainDomain;
            AppCompatTextView domainText = rootView.findViewById(id);
            if (domainText == null) {
                break missingId;
            }

            id = R.id.tvAddDomainSubmit;
            AppCompatTextView submitText = rootView.findViewById(id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.tvAddDomainTitle01;
            AppCompatTextView titleText01 = rootView.findViewById(id);
            if (titleText01 == null) {
                break missingId;
            }

            id = R.id.tvAddDomainTitle02;
            AppCompatTextView titleText02 = rootView.findViewById(id);
            if (titleText02 == null) {
                break missingId;
            }

            id = R.id.tvAddDomainTitle03;
            AppCompatTextView titleText03 = rootView.findViewById(id);
            if (titleText03 == null) {
                break missingId;
            }

            // The cast expects the view passed to bind to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAddDomainBinding((LinearLayout) rootView, domainLayout, titleView,
                    pwdEdit, userNameEdit, arrowIcon, deleteIcon, pwdIcon, domainText, submitText,
                    titleText01, titleText02, titleText03);
        }
        // getResourceName turns the numeric id into a package:type/name string, so the message
        // names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
