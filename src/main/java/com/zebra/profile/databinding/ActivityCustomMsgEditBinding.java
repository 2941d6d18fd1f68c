/*
 * Binds the custom-message edit layout to typed, non-null references for its root ConstraintLayout
 * and twenty-three children. The children include text, image and audio controls, their labels and
 * error texts, a delete text, a save text and a NestedScrollView with its content layout. Each
 * inflate overload builds the view tree and hands it to bind. bind looks up every child in a fixed
 * order, then passes them positionally to the constructor, which stores them in fields whose names
 * partly differ from the parameter names. A binding is returned only after every child is found.
 * Otherwise the first absent child, in lookup order, is reported by resource name.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomMsgEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as plain View, so the layout may use any view class for this id and for bgContainer
     * without a cast failing.
     */
    @NonNull
    public final View bgAudio;

    @NonNull
    public final View bgContainer;

    @NonNull
    public final ImageView audioAnim;

    @NonNull
    public final ImageView audioDelete;

    @NonNull
    public final ImageView audioStatus;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView tvTxtCount;

    @NonNull
    public final TextView tvTxtError;

    @NonNull
    public final TextView tvTxtLabel;

    /**
     * Filled from the tvImgError parameter, which bind looks up as tv_img_error.
     */
    @NonNull
    public final TextView imageErrorText;

    @NonNull
    public final TextView tvImgLabel;

    /**
     * Filled from the tvAudioError parameter, which bind looks up as tv_audio_error.
     */
    @NonNull
    public final TextView audioErrorText;

    @NonNull
    public final TextView tvAudioLabel;

    /**
     * Filled from the tvAudioStatus parameter, which bind looks up as tv_audio_status.
     */
    @NonNull
    public final TextView audioStatusText;

    /**
     * Filled from the tvDelete parameter, which bind looks up as tv_delete.
     */
    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView tvTipLabel;

    /**
     * Filled from the save parameter, which bind looks up as tvSave.
     */
    @NonNull
    public final TextView saveText;

    @NonNull
    public final ConstraintLayout scrollContent;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The parameter order follows bind's lookup order, not the field order. Most of the parameters
     * are TextViews, so swapping two of them here or at the call in bind still compiles but puts
     * the wrong view in a field.
     */
    public ActivityCustomMsgEditBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bgAudio,
            @NonNull View bgContainer, @NonNull EditText contentEdit, @NonNull ImageView audioAnim,
            @NonNull ImageView audioDelete, @NonNull ImageView audioStatus,
            @NonNull SimpleDraweeView imageView, @NonNull ImageView imageBg,
            @NonNull ImageView imageDelete, @NonNull ConstraintLayout scrollContent,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvAudioError,
            @NonNull TextView tvAudioLabel, @NonNull TextView tvAudioStatus,
            @NonNull TextView tvDelete, @NonNull TextView tvImgError, @NonNull TextView tvImgLabel,
            @NonNull TextView save, @NonNull TextView tvTip, @NonNull TextView tvTipLabel,
            @NonNull TextView tvTxtCount, @NonNull TextView tvTxtError, @NonNull TextView tvTxtLabel) {
        this.rootLayout = rootLayout;
        this.bgAudio = bgAudio;
        this.bgContainer = bgContainer;
        this.audioAnim = audioAnim;
        this.audioDelete = audioDelete;
        this.audioStatus = audioStatus;
        this.imageView = imageView;
        this.imageBg = imageBg;
        this.imageDelete = imageDelete;
        this.tvTip = tvTip;
        this.contentEdit = contentEdit;
        this.tvTxtCount = tvTxtCount;
        this.tvTxtError = tvTxtError;
        this.tvTxtLabel = tvTxtLabel;
        this.imageErrorText = tvImgError;
        this.tvImgLabel = tvImgLabel;
        this.audioErrorText = tvAudioError;
        this.tvAudioLabel = tvAudioLabel;
        this.audioStatusText = tvAudioStatus;
        this.deleteText = tvDelete;
        this.tvTipLabel = tvTipLabel;
        this.saveText = save;
        this.scrollContent = scrollContent;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCustomMsgEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomMsgEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false so the inflated root itself is returned. The parent, if any,
        // only provides layout params, and attaching is handled separately below.
        View root = inflater.inflate(R.layout.activity_custom_msg_edit, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomMsgEditBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id before searching, so on a break id names the view that was not
        // found. The order of these lookups decides which one is reported when several are absent.
        missingId: {
            id = R.id.bg_audio;
            // No cast is applied here or for bg_container, so any view type is accepted.
            View bgAudio = ViewBindings.findChildViewById(rootView, id);
            if (bgAudio == null) {
                break missingId;
            }

            id = R.id.bg_container;
            View bgContainer = ViewBindings.findChildViewById(rootView, id);
            if (bgContainer == null) {
                break missingId;
            }

            id = R.id.et_txt;
            // This and each later cast throws ClassCastException if the view under that id has a
            // different class, before any missing-view check runs.
            EditText contentEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.iv_audio_anim;
            ImageView audioAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioAnim == null) {
                break missingId;
            }

            id = R.id.iv_audio_del;
            ImageView audioDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioDelete == null) {
                break missingId;
            }

            id = R.id.iv_audio_status;
            ImageView audioStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioStatus == null) {
                break missingId;
            }

            id = R.id.iv_img;
            // Must be a SimpleDraweeView, not just an ImageView, for this cast to succeed.
            SimpleDraweeView imageView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_img_bg;
            ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = R.id.iv_img_del;
            ImageView imageDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            // scrollContent and scrollView are looked up from rootView like the other children,
            // not from each other.
            id = R.id.scrollContent;
            ConstraintLayout scrollContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_audio_error;
            TextView tvAudioError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAudioError == null) {
                break missingId;
            }

            id = R.id.tv_audio_label;
            TextView tvAudioLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAudioLabel == null) {
                break missingId;
            }

            id = R.id.tv_audio_status;
            TextView tvAudioStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAudioStatus == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_img_error;
            TextView tvImgError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImgError == null) {
                break missingId;
            }

            id = R.id.tv_img_label;
            TextView tvImgLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvImgLabel == null) {
                break missingId;
            }

            // The tvSave id ends up in the saveText field through the save parameter.
            id = R.id.tvSave;
            TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTipLabel;
            TextView tvTipLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipLabel == null) {
                break missingId;
            }

            id = R.id.tv_txt_count;
            TextView tvTxtCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTxtCount == null) {
                break missingId;
            }

            id = R.id.tv_txt_error;
            TextView tvTxtError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTxtError == null) {
                break missingId;
            }

            id = R.id.tv_txt_label;
            TextView tvTxtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTxtLabel == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, and the arguments follow the constructor's
            // positional order, starting with contentEdit as the fourth.
            return new ActivityCustomMsgEditBinding((ConstraintLayout) rootView, bgAudio,
                    bgContainer, contentEdit, audioAnim, audioDelete, audioStatus, imageView,
                    imageBg, imageDelete, scrollContent, scrollView, tvAudioError, tvAudioLabel,
                    tvAudioStatus, tvDelete, tvImgError, tvImgLabel, save, tvTip, tvTipLabel,
                    tvTxtCount, tvTxtError, tvTxtLabel);
        }
        // Reached only by a break. For example, if every view up to tv_delete is found but
        // tv_img_error is absent, id is R.id.tv_img_error and the exception message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
