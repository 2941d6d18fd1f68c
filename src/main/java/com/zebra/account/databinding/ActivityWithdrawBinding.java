/*
 * Binds the withdraw screen's layout to a typed holder. inflate loads the layout resource and
 * passes its root to bind. bind looks up eighteen required child views by id in a fixed order, and
 * the constructor stores them, with the root, in final public fields. Callers read these fields
 * instead of calling findViewById themselves. If any required view is absent, bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames one of
 * these ids fails as soon as the layout is bound rather than later on use.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

/**
 * A view binding
 */
public final class ActivityWithdrawBinding implements ViewBinding {

    /**
     * The layout's top view. bind fills it by casting the view it receives, so it is the same
     * object the caller inflated or passed in.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references;
     * found under id alipayWithdrawGroup.
     */
    @NonNull
    public final Group alipayWithdrawGroup;

    /**
     * Counterpart Group for the bank option, found under id bankWithdrawGroup.
     */
    @NonNull
    public final Group bankWithdrawGroup;

    /**
     * Taken from id tv_tip_alipay; the field name differs from the id, so search the layout for
     * the id, not the field name.
     */
    @NonNull
    public final TextView tvTipAlipay;

    /**
     * Taken from id tv_tip_bank, following the same naming split as tvTipAlipay.
     */
    @NonNull
    public final TextView tvTipBank;

    /**
     * A CheckedTextView, so it carries a checked state that callers can read and set; bound from
     * id withdrawAlipayCb.
     */
    @NonNull
    public final CheckedTextView withdrawAlipayCb;

    @NonNull
    public final ImageView withdrawAlipayIcon;

    @NonNull
    public final TextView withdrawAlipayTv;

    /**
     * Second CheckedTextView, bound from id withdrawBankCb; nothing in this class links its
     * checked state to withdrawAlipayCb.
     */
    @NonNull
    public final CheckedTextView withdrawBankCb;

    @NonNull
    public final ImageView withdrawBankIcon;

    @NonNull
    public final TextView withdrawBankTv;

    @NonNull
    public final TextView withdrawBindAlipay;

    @NonNull
    public final TextView withdrawBindBank;

    /**
     * Declared as a TextView, so the element under id withdrawBtn must be a TextView or a subclass
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final TextView withdrawBtn;

    @NonNull
    public final TextView withdrawConsumeTv;

    @NonNull
    public final TextView withdrawCurrency;

    @NonNull
    public final TextView withdrawRealValueTv;

    @NonNull
    public final TextView withdrawValueTv;

    @NonNull
    public final TextView withdrawWay;

    public ActivityWithdrawBinding(@NonNull ConstraintLayout root,
            @NonNull Group alipayWithdrawGroup, @NonNull Group bankWithdrawGroup,
            @NonNull TextView tvTipAlipay, @NonNull TextView tvTipBank,
            @NonNull CheckedTextView withdrawAlipayCb, @NonNull ImageView withdrawAlipayIcon,
            @NonNull TextView withdrawAlipayTv, @NonNull CheckedTextView withdrawBankCb,
            @NonNull ImageView withdrawBankIcon, @NonNull TextView withdrawBankTv,
            @NonNull TextView withdrawBindAlipay, @NonNull TextView withdrawBindBank,
            @NonNull TextView withdrawBtn, @NonNull TextView withdrawConsumeTv,
            @NonNull TextView withdrawCurrency, @NonNull TextView withdrawRealValueTv,
            @NonNull TextView withdrawValueTv, @NonNull TextView withdrawWay) {
        this.root = root;
        this.alipayWithdrawGroup = alipayWithdrawGroup;
        this.bankWithdrawGroup = bankWithdrawGroup;
        this.tvTipAlipay = tvTipAlipay;
        this.tvTipBank = tvTipBank;
        this.withdrawAlipayCb = withdrawAlipayCb;
        this.withdrawAlipayIcon = withdrawAlipayIcon;
        this.withdrawAlipayTv = withdrawAlipayTv;
        this.withdrawBankCb = withdrawBankCb;
        this.withdrawBankIcon = withdrawBankIcon;
        this.withdrawBankTv = withdrawBankTv;
        this.withdrawBindAlipay = withdrawBindAlipay;
        this.withdrawBindBank = withdrawBindBank;
        this.withdrawBtn = withdrawBtn;
        this.withdrawConsumeTv = withdrawConsumeTv;
        this.withdrawCurrency = withdrawCurrency;
        this.withdrawRealValueTv = withdrawRealValueTv;
        this.withdrawValueTv = withdrawValueTv;
        this.withdrawWay = withdrawWay;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than
     * plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout params are not built for any container and
     * nothing is attached.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's LayoutParams for
        // that container type while leaving attaching to the next step.
        View root = inflater.inflate(AppResources.LayoutRes.activity_withdraw, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps the returned view equal to the
            // layout root, which bind needs; with attach true, the inflater would return the
            // parent instead.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws only after the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView, stops at the first absent one and throws.
     * Otherwise it builds the instance from all of them, with rootView cast to ConstraintLayout.
     */
    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // ViewBindings.findChildViewById searches only the children of rootView and returns null
        // if rootView is not a ViewGroup, so rootView's own id never matches. Each miss breaks out
        // of this labeled block, skipping the return and reaching the throw below.
        missingId: {
            // Checks run in constructor order. If withdrawBankCb and withdrawBtn were both
            // missing, the first seven lookups succeed, the eighth breaks with id set to
            // withdrawBankCb, and withdrawBtn is never checked or reported.
            id = AppResources.IdRes.alipayWithdrawGroup;
            Group alipayWithdrawGroup = ViewBindings.findChildViewById(rootView, id);
            if (alipayWithdrawGroup == null) {
                break missingId;
            }

            id = AppResources.IdRes.bankWithdrawGroup;
            Group bankWithdrawGroup = ViewBindings.findChildViewById(rootView, id);
            if (bankWithdrawGroup == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tip_alipay;
            TextView tvTipAlipay = ViewBindings.findChildViewById(rootView, id);
            if (tvTipAlipay == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tip_bank;
            TextView tvTipBank = ViewBindings.findChildViewById(rootView, id);
            if (tvTipBank == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawAlipayCb;
            CheckedTextView withdrawAlipayCb = ViewBindings.findChildViewById(rootView, id);
            if (withdrawAlipayCb == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawAlipayIcon;
            ImageView withdrawAlipayIcon = ViewBindings.findChildViewById(rootView, id);
            if (withdrawAlipayIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawAlipayTv;
            TextView withdrawAlipayTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawAlipayTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawBankCb;
            CheckedTextView withdrawBankCb = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBankCb == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawBankIcon;
            ImageView withdrawBankIcon = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBankIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawBankTv;
            TextView withdrawBankTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBankTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawBindAlipay;
            TextView withdrawBindAlipay = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBindAlipay == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawBindBank;
            TextView withdrawBindBank = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBindBank == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawBtn;
            TextView withdrawBtn = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBtn == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawConsumeTv;
            TextView withdrawConsumeTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawConsumeTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawCurrency;
            TextView withdrawCurrency = ViewBindings.findChildViewById(rootView, id);
            if (withdrawCurrency == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawRealValueTv;
            TextView withdrawRealValueTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawRealValueTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawValueTv;
            TextView withdrawValueTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawValueTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.withdrawWay;
            TextView withdrawWay = ViewBindings.findChildViewById(rootView, id);
            if (withdrawWay == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException
            // if the layout's top element is not a ConstraintLayout.
            return new ActivityWithdrawBinding((ConstraintLayout) rootView, alipayWithdrawGroup,
                    bankWithdrawGroup, tvTipAlipay, tvTipBank, withdrawAlipayCb, withdrawAlipayIcon,
                    withdrawAlipayTv, withdrawBankCb, withdrawBankIcon, withdrawBankTv,
                    withdrawBindAlipay, withdrawBindBank, withdrawBtn, withdrawConsumeTv,
                    withdrawCurrency, withdrawRealValueTv, withdrawValueTv, withdrawWay);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into its full package:type/entry name for the message, and throws
        // Resources.NotFoundException instead if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
