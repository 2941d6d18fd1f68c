/*
 * Binds the skin-adjustment layout to typed view references so callers never look views up by id
 * themselves. Either inflate overload loads the layout, and bind then resolves each child by
 * resource id, stopping at the first one that is absent. When all are found, one constructor call
 * stores them all in final fields. Callers get the inflated tree back through getRoot. The
 * container field is the root itself, not a separate lookup.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsarel.ht_effect.R;
import com.solsarel.ht_effect.view.HtSkinItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds 17 public view references plus the root, all final and set once by the constructor, so a
 * binding always reflects the tree it was built from.
 */
public final class FragmentBeautySkinBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; it is the same object as the public container field, because
     * bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HtSkinItem btnBlur;

    @NonNull
    public final HtSkinItem btnBrightness;

    @NonNull
    public final HtSkinItem btnClearness;

    @NonNull
    public final HtSkinItem btnEyeslight;

    @NonNull
    public final HtSkinItem btnNasolabial;

    /**
     * Typed as a LinearLayout rather than HtSkinItem, so only LinearLayout members are reachable
     * here without a cast.
     */
    @NonNull
    public final LinearLayout btnReset;

    @NonNull
    public final HtSkinItem btnRosiness;

    @NonNull
    public final HtSkinItem btnTeethwhite;

    @NonNull
    public final HtSkinItem btnTracker1;

    @NonNull
    public final HtSkinItem btnTracker2;

    @NonNull
    public final HtSkinItem btnTracker3;

    @NonNull
    public final HtSkinItem btnUndereyeCircles;

    @NonNull
    public final HtSkinItem btnWhite;

    /**
     * Filled from a cast of the root, not from an id lookup, so it can never be the view reported
     * as missing.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvReset;

    /**
     * Stores the references without checking them; bind is the path that guarantees each argument
     * was found in the tree.
     */
    public FragmentBeautySkinBinding(@NonNull LinearLayout rootView,
            @NonNull HtSkinItem btnBlur,
            @NonNull HtSkinItem btnBrightness,
            @NonNull HtSkinItem btnClearness,
            @NonNull HtSkinItem btnEyeslight,
            @NonNull HtSkinItem btnNasolabial,
            @NonNull LinearLayout btnReset,
            @NonNull HtSkinItem btnRosiness,
            @NonNull HtSkinItem btnTeethwhite,
            @NonNull HtSkinItem btnTracker1,
            @NonNull HtSkinItem btnTracker2,
            @NonNull HtSkinItem btnTracker3,
            @NonNull HtSkinItem btnUndereyeCircles,
            @NonNull HtSkinItem btnWhite,
            @NonNull LinearLayout container, @NonNull ImageView ivReset, @NonNull View line,
            @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.btnBlur = btnBlur;
        this.btnBrightness = btnBrightness;
        this.btnClearness = btnClearness;
        this.btnEyeslight = btnEyeslight;
        this.btnNasolabial = btnNasolabial;
        this.btnReset = btnReset;
        this.btnRosiness = btnRosiness;
        this.btnTeethwhite = btnTeethwhite;
        this.btnTracker1 = btnTracker1;
        this.btnTracker2 = btnTracker2;
        this.btnTracker3 = btnTracker3;
        this.btnUndereyeCircles = btnUndereyeCircles;
        this.btnWhite = btnWhite;
        this.container = container;
        this.ivReset = ivReset;
        this.line = line;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * <p>Inflates the layout without a parent and binds its views.</p>
     *
     * @param inflater the inflater to use.
     * @return the binding of the inflated layout.
     */
    @NonNull
    public static FragmentBeautySkinBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with no attach means the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * <p>Inflates the layout, optionally adds it to the parent, and binds its views.</p>
     *
     * @param inflater the inflater to use.
     * @param parent the parent used for layout parameters.
     * @param attachToParent whether the inflated view is added to the parent.
     * @return the binding of the inflated layout.
     */
    @NonNull
    public static FragmentBeautySkinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes LayoutInflater return the layout's own root
        // instead of the parent, which bind needs; attaching is done by hand below. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_beauty_skin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned object wraps the same root that was
        // added to the parent.
        return bind(root);
    }

    /**
     * <p>Binds the child views of the given root view.</p>
     *
     * @param rootView the root view of the layout.
     * @return the binding of the given layout.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentBeautySkinBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labeled block and falls through to the throw; only
        // a complete set of views reaches the return inside it.
        missingId: {
            // Lookups run in a fixed order, and the first missing id wins: if btn_blur is found
            // but btn_brightness is not, id is left at R.id.btn_brightness and the error names
            // that resource.
            id = R.id.btn_blur;
            HtSkinItem btnBlur = ViewBindings.findChildViewById(rootView, id);
            if (btnBlur == null) {
                break missingId;
            }

            id = R.id.btn_brightness;
            HtSkinItem btnBrightness = ViewBindings.findChildViewById(rootView, id);
            if (btnBrightness == null) {
                break missingId;
            }

            id = R.id.btn_clearness;
            HtSkinItem btnClearness = ViewBindings.findChildViewById(rootView, id);
            if (btnClearness == null) {
                break missingId;
            }

            id = R.id.btn_eyeslight;
            HtSkinItem btnEyeslight = ViewBindings.findChildViewById(rootView, id);
            if (btnEyeslight == null) {
                break missingId;
            }

            id = R.id.btn_nasolabial;
            HtSkinItem btnNasolabial = ViewBindings.findChildViewById(rootView, id);
            if (btnNasolabial == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            LinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_rosiness;
            HtSkinItem btnRosiness = ViewBindings.findChildViewById(rootView, id);
            if (btnRosiness == null) {
                break missingId;
            }

            id = R.id.btn_teethwhite;
            HtSkinItem btnTeethwhite = ViewBindings.findChildViewById(rootView, id);
            if (btnTeethwhite == null) {
                break missingId;
            }

            id = R.id.btn_tracker1;
            HtSkinItem btnTracker1 = ViewBindings.findChildViewById(rootView, id);
            if (btnTracker1 == null) {
                break missingId;
            }

            id = R.id.btn_tracker2;
            HtSkinItem btnTracker2 = ViewBindings.findChildViewById(rootView, id);
            if (btnTracker2 == null) {
                break missingId;
            }

            id = R.id.btn_tracker3;
            HtSkinItem btnTracker3 = ViewBindings.findChildViewById(rootView, id);
            if (btnTracker3 == null) {
                break missingId;
            }

            id = R.id.btn_undereye_circles;
            HtSkinItem btnUndereyeCircles = ViewBindings.findChildViewById(rootView, id);
            if (btnUndereyeCircles == null) {
                break missingId;
            }

            id = R.id.btn_white;
            HtSkinItem btnWhite = ViewBindings.findChildViewById(rootView, id);
            if (btnWhite == null) {
                break missingId;
            }

            // A plain cast of the root, so a root that is not a LinearLayout fails here with a
            // ClassCastException rather than the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.iv_reset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; rootView and container receive
            // the same object.
            return new FragmentBeautySkinBinding((LinearLayout) rootView, btnBlur, btnBrightness,
                    btnClearness, btnEyeslight, btnNasolabial, btnReset, btnRosiness,
                    btnTeethwhite, btnTracker1, btnTracker2, btnTracker3, btnUndereyeCircles,
                    btnWhite, container, ivReset, line, tvReset);
        }
        // Turns the numeric id into its resource name, so the message reads as a layout id rather
        // than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the missing id, matching the exception the
        // bind javadoc documents.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
