/*
 * Gives typed access to the views of the activity_about_us layout. A caller gets an instance from
 * either inflate overload, which builds the view tree and passes its root to bind, or calls bind
 * on a tree it already has. bind resolves every required child by id and either returns a binding
 * holding all of them or throws if any one is absent. The instance holds only final references
 * taken at bind time, so it keeps no other state.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.hear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView aboutCopyRight2;

    @NonNull
    public final TextView aboutCopyRights;

    @NonNull
    public final TextView aboutLlegal;

    @NonNull
    public final ImageView aboutSlogon;

    @NonNull
    public final View aboutUsBg;

    @NonNull
    public final ImageView aboutUsLogo;

    @NonNull
    public final TextView appVersionTv;

    @NonNull
    public final ImageView privacyArrow;

    @NonNull
    public final TextView privacyTv;

    @NonNull
    public final ImageView userAgreementArrow;

    @NonNull
    public final TextView userAgreementTv;

    /**
     * Stores the views as given without checking them; only bind guarantees that each argument is
     * the matching child found by id, so a direct caller must keep that rule itself.
     */
    public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutCopyRight2,
            @NonNull TextView aboutCopyRights, @NonNull TextView aboutLlegal,
            @NonNull ImageView aboutSlogon, @NonNull View aboutUsBg, @NonNull ImageView aboutUsLogo,
            @NonNull TextView appVersionTv, @NonNull ImageView privacyArrow,
            @NonNull TextView privacyTv, @NonNull ImageView userAgreementArrow,
            @NonNull TextView userAgreementTv) {
        this.root = rootView;
        this.aboutCopyRight2 = aboutCopyRight2;
        this.aboutCopyRights = aboutCopyRights;
        this.aboutLlegal = aboutLlegal;
        this.aboutSlogon = aboutSlogon;
        this.aboutUsBg = aboutUsBg;
        this.aboutUsLogo = aboutUsLogo;
        this.appVersionTv = appVersionTv;
        this.privacyArrow = privacyArrow;
        this.privacyTv = privacyTv;
        this.userAgreementArrow = userAgreementArrow;
        this.userAgreementTv = userAgreementTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never attaches here. A non-null parent lets the inflater
        // give the root layout parameters suited to that container, and attaching happens in the
        // next step only when asked. When attachToParent is true, parent must be non-null, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each lookup breaks out of this block on its first null, which leaves id holding the view
        // that was not found; reaching the return means all eleven were found. For example, if
        // aboutCopyRight2 is found but aboutCopyRights is not, id stays R.id.aboutCopyRights and
        // the nine later lookups never run.
        missingId: {
            id = R.id.aboutCopyRight2;
            TextView aboutCopyRight2 = ViewBindings.findChildViewById(rootView, id);
            if (aboutCopyRight2 == null) {
                break missingId;
            }

            id = R.id.aboutCopyRights;
            TextView aboutCopyRights = ViewBindings.findChildViewById(rootView, id);
            if (aboutCopyRights == null) {
                break missingId;
            }

            id = R.id.aboutLlegal;
            TextView aboutLlegal = ViewBindings.findChildViewById(rootView, id);
            if (aboutLlegal == null) {
                break missingId;
            }

            id = R.id.aboutSlogon;
            ImageView aboutSlogon = ViewBindings.findChildViewById(rootView, id);
            if (aboutSlogon == null) {
                break missingId;
            }

            id = R.id.aboutUsBg;
            View aboutUsBg = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsBg == null) {
                break missingId;
            }

            id = R.id.aboutUsLogo;
            ImageView aboutUsLogo = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLogo == null) {
                break missingId;
            }

            id = R.id.appVersionTv;
            TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (appVersionTv == null) {
                break missingId;
            }

            id = R.id.privacyArrow;
            ImageView privacyArrow = ViewBindings.findChildViewById(rootView, id);
            if (privacyArrow == null) {
                break missingId;
            }

            id = R.id.privacyTv;
            TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
            if (privacyTv == null) {
                break missingId;
            }

            id = R.id.userAgreementArrow;
            ImageView userAgreementArrow = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementArrow == null) {
                break missingId;
            }

            id = R.id.userAgreementTv;
            TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementTv == null) {
                break missingId;
            }

            // rootView is cast here, so a layout whose top element is not a ConstraintLayout
            // throws ClassCastException even when every child is present.
            return new ActivityAboutUsBinding((ConstraintLayout) rootView, aboutCopyRight2,
                    aboutCopyRights, aboutLlegal, aboutSlogon, aboutUsBg, aboutUsLogo, appVersionTv,
                    privacyArrow, privacyTv, userAgreementArrow, userAgreementTv);
        }
        // getResourceName turns the numeric id into its full name, of the form package:type/entry,
        // so the message names the view rather than showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
