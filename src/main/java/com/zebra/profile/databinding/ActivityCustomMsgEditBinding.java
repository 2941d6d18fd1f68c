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

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

/**
 * Binding for R.layout.activity_custom_msg_edit. bind either fills all twenty-four fields with
 * non-null views or throws.
 */
public final class ActivityCustomMsgEditBinding implements c_2 {

    @o0_2
    public final ConstraintLayout rootLayout;

    @o0_2
    public final View bgAudio;

    @o0_2
    public final View bgContainer;

    @o0_2
    public final ImageView audioAnim;

    @o0_2
    public final ImageView audioDelete;

    @o0_2
    public final ImageView audioStatus;

    @o0_2
    public final SimpleDraweeView imageView;

    @o0_2
    public final ImageView imageBg;

    @o0_2
    public final ImageView imageDelete;

    @o0_2
    public final TextView tvTip;

    @o0_2
    public final EditText contentEdit;

    @o0_2
    public final TextView tvTxtCount;

    @o0_2
    public final TextView tvTxtError;

    @o0_2
    public final TextView tvTxtLabel;

    @o0_2
    public final TextView tvImgError;

    @o0_2
    public final TextView tvImgLabel;

    @o0_2
    public final TextView tvAudioError;

    @o0_2
    public final TextView tvAudioLabel;

    @o0_2
    public final TextView tvAudioStatus;

    @o0_2
    public final TextView tvDelete;

    @o0_2
    public final TextView tvTipLabel;

    @o0_2
    public final TextView save;

    @o0_2
    public final ConstraintLayout scrollContent;

    @o0_2
    public final NestedScrollView scrollView;

    /**
     * Parameter order differs from field order: contentEdit comes fourth, and save sits between
     * tvImgLabel and tvTip. Many parameters share a type, so a swapped argument still compiles and
     * silently binds the wrong view. Keep bind's constructor call in step with this list.
     */
    public ActivityCustomMsgEditBinding(@o0_2 ConstraintLayout rootLayout, @o0_2 View bgAudio,
            @o0_2 View bgContainer, @o0_2 EditText contentEdit, @o0_2 ImageView audioAnim,
            @o0_2 ImageView audioDelete, @o0_2 ImageView audioStatus,
            @o0_2 SimpleDraweeView imageView, @o0_2 ImageView imageBg,
            @o0_2 ImageView imageDelete, @o0_2 ConstraintLayout scrollContent,
            @o0_2 NestedScrollView scrollView, @o0_2 TextView tvAudioError,
            @o0_2 TextView tvAudioLabel, @o0_2 TextView tvAudioStatus,
            @o0_2 TextView tvDelete, @o0_2 TextView tvImgError, @o0_2 TextView tvImgLabel,
            @o0_2 TextView save, @o0_2 TextView tvTip, @o0_2 TextView tvTipLabel,
            @o0_2 TextView tvTxtCount, @o0_2 TextView tvTxtError, @o0_2 TextView tvTxtLabel) {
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
        this.tvImgError = tvImgError;
        this.tvImgLabel = tvImgLabel;
        this.tvAudioError = tvAudioError;
        this.tvAudioLabel = tvAudioLabel;
        this.tvAudioStatus = tvAudioStatus;
        this.tvDelete = tvDelete;
        this.tvTipLabel = tvTipLabel;
        this.save = save;
        this.scrollContent = scrollContent;
        this.scrollView = scrollView;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @o0_2
    public static ActivityCustomMsgEditBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The view is added afterwards only when attachToParent is
     * true, so parent must then be non-null or addView throws NullPointerException.
     */
    @o0_2
    public static ActivityCustomMsgEditBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_msg_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ActivityCustomMsgEditBinding bind(@o0_2 View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Checks run in this fixed order. When several views are absent, only the first in this
        // order is named in the exception, so fixing it may reveal the next.
        missingId: {
            id = R.id.bg_audio;
            // bgAudio and bgContainer are kept as plain View with no cast, so any view class with
            // these ids is accepted. Every other lookup throws ClassCastException when the view's
            // class does not match the declared type.
            View bgAudio = d_2.a(rootView, id);
            if (bgAudio == null) {
                break missingId;
            }

            id = R.id.bg_container;
            View bgContainer = d_2.a(rootView, id);
            if (bgContainer == null) {
                break missingId;
            }

            // The field name does not follow the id: contentEdit holds et_txt.
            id = R.id.et_txt;
            EditText contentEdit = (EditText) d_2.a(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.iv_audio_anim;
            ImageView audioAnim = (ImageView) d_2.a(rootView, id);
            if (audioAnim == null) {
                break missingId;
            }

            id = R.id.iv_audio_del;
            ImageView audioDelete = (ImageView) d_2.a(rootView, id);
            if (audioDelete == null) {
                break missingId;
            }

            id = R.id.iv_audio_status;
            ImageView audioStatus = (ImageView) d_2.a(rootView, id);
            if (audioStatus == null) {
                break missingId;
            }

            id = R.id.iv_img;
            SimpleDraweeView imageView = (SimpleDraweeView) d_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_img_bg;
            ImageView imageBg = (ImageView) d_2.a(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = R.id.iv_img_del;
            ImageView imageDelete = (ImageView) d_2.a(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            ConstraintLayout scrollContent = (ConstraintLayout) d_2.a(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) d_2.a(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_audio_error;
            TextView tvAudioError = (TextView) d_2.a(rootView, id);
            if (tvAudioError == null) {
                break missingId;
            }

            id = R.id.tv_audio_label;
            TextView tvAudioLabel = (TextView) d_2.a(rootView, id);
            if (tvAudioLabel == null) {
                break missingId;
            }

            id = R.id.tv_audio_status;
            TextView tvAudioStatus = (TextView) d_2.a(rootView, id);
            if (tvAudioStatus == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = (TextView) d_2.a(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_img_error;
            TextView tvImgError = (TextView) d_2.a(rootView, id);
            if (tvImgError == null) {
                break missingId;
            }

            id = R.id.tv_img_label;
            TextView tvImgLabel = (TextView) d_2.a(rootView, id);
            if (tvImgLabel == null) {
                break missingId;
            }

            // Likewise save holds tvSave, unlike the other tv-prefixed fields.
            id = R.id.tvSave;
            TextView save = (TextView) d_2.a(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = (TextView) d_2.a(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTipLabel;
            TextView tvTipLabel = (TextView) d_2.a(rootView, id);
            if (tvTipLabel == null) {
                break missingId;
            }

            id = R.id.tv_txt_count;
            TextView tvTxtCount = (TextView) d_2.a(rootView, id);
            if (tvTxtCount == null) {
                break missingId;
            }

            id = R.id.tv_txt_error;
            TextView tvTxtError = (TextView) d_2.a(rootView, id);
            if (tvTxtError == null) {
                break missingId;
            }

            id = R.id.tv_txt_label;
            TextView tvTxtLabel = (TextView) d_2.a(rootView, id);
            if (tvTxtLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            // Arguments follow the constructor's parameter order, not the field declarations.
            return new ActivityCustomMsgEditBinding((ConstraintLayout) rootView, bgAudio,
                    bgContainer, contentEdit, audioAnim, audioDelete, audioStatus, imageView,
                    imageBg, imageDelete, scrollContent, scrollView, tvAudioError, tvAudioLabel,
                    tvAudioStatus, tvDelete, tvImgError, tvImgLabel, save, tvTip, tvTipLabel,
                    tvTxtCount, tvTxtError, tvTxtLabel);
        }
        // id still holds the id that failed, because each step assigns it before its lookup and
        // breaks before the next one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
