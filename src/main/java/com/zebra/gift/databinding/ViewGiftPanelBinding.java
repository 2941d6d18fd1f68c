/*
 * Binds the view_gift_panel layout: a ConstraintLayout root holding a ViewPager, a
 * RecycleBlockIndicator, seven TextViews and the views named line, bagDot, bgLayout and titleBg.
 * bind looks each child up by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding has every field set. The root view is stored
 * twice, in rootView and in root.
 */
package com.zebra.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zebra.common.viewpagerindicator.RecycleBlockIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gift.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGiftPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bagText;

    @NonNull
    public final View bagDot;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView balanceLabelText;

    @NonNull
    public final ConstraintLayout bgLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView giftText;

    @NonNull
    public final RecycleBlockIndicator indicator;

    @NonNull
    public final View line;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView rechargeText;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View titleBg;

    /**
     * The root is taken twice, first and fifth, with indicator, line and pager between them; the
     * TextViews and then bagDot, bgLayout and titleBg follow. The compiler cannot tell apart views
     * of the same static type, such as the seven TextViews, so argument order must match exactly.
     */
    public ViewGiftPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecycleBlockIndicator indicator,
                                @NonNull View line, @NonNull ViewPager pager,
                                @NonNull ConstraintLayout root, @NonNull TextView bagText,
                                @NonNull TextView balanceText, @NonNull TextView balanceLabelText,
                                @NonNull TextView emptyText, @NonNull TextView giftText,
                                @NonNull TextView rechargeText, @NonNull TextView sendText,
                                @NonNull View bagDot, @NonNull ConstraintLayout bgLayout,
                                @NonNull View titleBg) {
        this.rootView = rootView;
        this.bagText = bagText;
        this.bagDot = bagDot;
        this.balanceText = balanceText;
        this.balanceLabelText = balanceLabelText;
        this.bgLayout = bgLayout;
        this.emptyText = emptyText;
        this.giftText = giftText;
        this.indicator = indicator;
        this.line = line;
        this.pager = pager;
        this.rechargeText = rechargeText;
        this.sendText = sendText;
        this.root = root;
        this.titleBg = titleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ViewGiftPanelBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only provides layout params; a null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.view_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGiftPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so breaking out of this block leaves it naming the
        // first view that was not found, in the order the checks run below.
        missingId:
        {
            id = R.id.indicator;
            // findChildViewById searches below rootView rather than matching rootView itself.
            RecycleBlockIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // This cast is unchecked; a root that is not a ConstraintLayout throws
            // ClassCastException here, after the first three lookups have passed.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_bag;
            TextView bagText = ViewBindings.findChildViewById(rootView, id);
            if (bagText == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.tv_balance_label;
            TextView balanceLabelText = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabelText == null) {
                break missingId;
            }

            id = R.id.tv_data_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView giftText = ViewBindings.findChildViewById(rootView, id);
            if (giftText == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
            if (rechargeText == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            id = R.id.view_bag_dot;
            View bagDot = ViewBindings.findChildViewById(rootView, id);
            if (bagDot == null) {
                break missingId;
            }

            id = R.id.view_bg;
            // The view with id view_bg must be a ConstraintLayout, or this assignment fails with
            // ClassCastException.
            ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.view_title_bg;
            View titleBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBg == null) {
                break missingId;
            }

            // root is passed as both the first and the fifth argument, filling rootView and root.
            return new ViewGiftPanelBinding(root, indicator, line, pager, root, bagText,
                    balanceText, balanceLabelText, emptyText, giftText, rechargeText, sendText,
                    bagDot, bgLayout, titleBg);
        }
        // Reached only through a break; getResourceName converts the id to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
