/*
 * Gives typed access to fifteen child views that the merge_custom_navigation layout adds to a
 * parent supplied by the caller. The children form home, im, moment and profile entries, and each
 * entry has a click view, a radio-button icon and a check-box label. The im and profile entries
 * also have red-point text views, and profile has a header image. Because the layout merges into
 * the parent instead of having its own root, inflate needs that parent, and the binding's root is
 * the parent itself. bind checks each child in a fixed order and throws at the first one that is
 * absent.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection ALL
 */
public final class MergeCustomNavigationBinding implements ViewBinding {
    /**
     * The parent the layout was merged into, not a view that the layout creates. bind never casts
     * it, so any View type is accepted.
     */
    @NonNull
    public final View root;

    /**
     * Typed only as View, so any view carrying the navHomeClick ID satisfies the lookup. The same
     * holds for the other three click fields.
     */
    @NonNull
    public final View homeClick;

    /**
     * Each icon is found as an AppCompatRadioButton and each label as an AppCompatCheckBox. A view
     * of another type under those IDs makes the assignment in bind throw a ClassCastException.
     */
    @NonNull
    public final AppCompatRadioButton homeIcon;

    @NonNull
    public final AppCompatCheckBox homeLabel;

    @NonNull
    public final View imClick;

    @NonNull
    public final AppCompatRadioButton imIcon;

    /**
     * Only the im and profile entries have a red-point view; bind looks for none on home or
     * moment.
     */
    @NonNull
    public final TextView imRedPoint;

    @NonNull
    public final AppCompatCheckBox imLabel;

    @NonNull
    public final View momentClick;

    @NonNull
    public final AppCompatRadioButton momentIcon;

    @NonNull
    public final AppCompatCheckBox momentLabel;

    @NonNull
    public final View profileClick;

    /**
     * Only the profile entry has this image, in addition to its icon and label.
     */
    @NonNull
    public final SimpleDraweeView profileHeader;

    @NonNull
    public final AppCompatRadioButton profileIcon;

    @NonNull
    public final TextView profileRedPoint;

    @NonNull
    public final AppCompatCheckBox profileLabel;

    /**
     * Takes all fifteen children already located. bind verifies each one before calling this,
     * which is why every parameter can be non-null.
     */
    public MergeCustomNavigationBinding(@NonNull View rootView, @NonNull View homeClick,
            @NonNull AppCompatRadioButton homeIcon, @NonNull AppCompatCheckBox homeLabel,
            @NonNull View imClick, @NonNull AppCompatRadioButton imIcon,
            @NonNull TextView imRedPoint, @NonNull AppCompatCheckBox imLabel,
            @NonNull View momentClick, @NonNull AppCompatRadioButton momentIcon,
            @NonNull AppCompatCheckBox momentLabel, @NonNull View profileClick,
            @NonNull SimpleDraweeView profileHeader, @NonNull AppCompatRadioButton profileIcon,
            @NonNull TextView profileRedPoint, @NonNull AppCompatCheckBox profileLabel) {
        this.root = rootView;
        this.homeClick = homeClick;
        this.homeIcon = homeIcon;
        this.homeLabel = homeLabel;
        this.imClick = imClick;
        this.imIcon = imIcon;
        this.imRedPoint = imRedPoint;
        this.imLabel = imLabel;
        this.momentClick = momentClick;
        this.momentIcon = momentIcon;
        this.momentLabel = momentLabel;
        this.profileClick = profileClick;
        this.profileHeader = profileHeader;
        this.profileIcon = profileIcon;
        this.profileRedPoint = profileRedPoint;
        this.profileLabel = profileLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * There is no overload without a parent and no attach flag, because the merged children can
     * only exist inside a parent.
     */
    @NonNull
    public static MergeCustomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so this check makes a null parent fail here,
        // with the message parent, instead of failing deeper in the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children directly to parent. A layout with
        // a merge root needs this, since it has no single view of its own to return.
        inflater.inflate(AppResources.LayoutRes.merge_custom_navigation, parent);
        // bind receives the parent, not a layout root, so the lookups search the parent's
        // children, where the merge placed them.
        return bind(parent);
    }

    @NonNull
    public static MergeCustomNavigationBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Any failed lookup breaks out of this block, skipping the return. id still holds the ID
        // that was not found.
        missingId: {
            id = AppResources.IdRes.navHomeClick;
            View homeClick = ViewBindings.findChildViewById(rootView, id);
            if (homeClick == null) {
                break missingId;
            }

            id = AppResources.IdRes.navHomeIv;
            AppCompatRadioButton homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.navHomeTv;
            AppCompatCheckBox homeLabel = ViewBindings.findChildViewById(rootView, id);
            if (homeLabel == null) {
                break missingId;
            }

            id = AppResources.IdRes.navImClick;
            View imClick = ViewBindings.findChildViewById(rootView, id);
            if (imClick == null) {
                break missingId;
            }

            id = AppResources.IdRes.navImIv;
            AppCompatRadioButton imIcon = ViewBindings.findChildViewById(rootView, id);
            if (imIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.navImRedPoint;
            TextView imRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (imRedPoint == null) {
                break missingId;
            }

            id = AppResources.IdRes.navImTv;
            AppCompatCheckBox imLabel = ViewBindings.findChildViewById(rootView, id);
            if (imLabel == null) {
                break missingId;
            }

            id = AppResources.IdRes.navMomentClick;
            View momentClick = ViewBindings.findChildViewById(rootView, id);
            if (momentClick == null) {
                break missingId;
            }

            id = AppResources.IdRes.navMomentIv;
            AppCompatRadioButton momentIcon = ViewBindings.findChildViewById(rootView, id);
            if (momentIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.navMomentTv;
            AppCompatCheckBox momentLabel = ViewBindings.findChildViewById(rootView, id);
            if (momentLabel == null) {
                break missingId;
            }

            id = AppResources.IdRes.navProfileClick;
            View profileClick = ViewBindings.findChildViewById(rootView, id);
            if (profileClick == null) {
                break missingId;
            }

            id = AppResources.IdRes.navProfileHeader;
            SimpleDraweeView profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader == null) {
                break missingId;
            }

            id = AppResources.IdRes.navProfileIv;
            AppCompatRadioButton profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.navProfileRedPoint;
            TextView profileRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (profileRedPoint == null) {
                break missingId;
            }

            id = AppResources.IdRes.navProfileTv;
            AppCompatCheckBox profileLabel = ViewBindings.findChildViewById(rootView, id);
            if (profileLabel == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. rootView is stored as given, so
            // other children of the parent stay reachable only through it.
            return new MergeCustomNavigationBinding(rootView, homeClick, homeIcon, homeLabel,
                    imClick, imIcon, imRedPoint, imLabel, momentClick, momentIcon, momentLabel,
                    profileClick, profileHeader, profileIcon, profileRedPoint, profileLabel);
        }
        // Converts the ID into a package:id/entry name. For example, a missing navProfileTv
        // produces a message ending in :id/navProfileTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
