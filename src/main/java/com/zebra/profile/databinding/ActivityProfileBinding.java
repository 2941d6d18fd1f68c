/*
 * Binds the views of the profile layout in LayoutResources.activity_profile to one object with a
 * final field per view, so callers reach each view without calling findViewById themselves. Either
 * inflate overload inflates that layout, optionally adds the root to a parent, and passes the root
 * to bind. bind looks up every required id in a fixed order and stops at the first one it cannot
 * find. When all are present, the views go to the constructor in the same order as its parameters.
 * When one is missing, bind throws a NullPointerException naming that id's resource.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.zebra.common.resource.CallButtonV3;
import com.zebra.common.resource.VerifyBadge;
import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per bound view, so after bind returns, every field points at a live view of
 * the inflated hierarchy. Nothing is looked up again later: if a view is removed or replaced after
 * binding, its field still points at the old object.
 */
public final class ActivityProfileBinding implements ViewBinding {

    /**
     * The root of the layout itself. It is the only field not found by id: bind casts the view it
     * was given and stores it here, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under id backBtn, so the field name and the layout id differ; search the layout for
     * the id when changing this view.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Found under id bg_audio and typed as plain View, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View audioBackground;

    /**
     * A ConstraintLayout found under id container_moment. bind also finds views nested inside it,
     * because the lookup searches whole subtrees below the root.
     */
    @NonNull
    public final ConstraintLayout momentContainer;

    /**
     * The lookup assigns whatever view carries id genderAgeBadge to this VerifyBadge type. If the
     * layout puts a view of another class under that id, bind fails with a ClassCastException
     * instead of the missing-view exception.
     */
    @NonNull
    public final VerifyBadge genderAgeBadge;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once. Changing
     * one member's visibility directly can therefore be overridden the next time the group's
     * visibility is applied.
     */
    @NonNull
    public final Group accostSucGroup;

    @NonNull
    public final Group audioGroup;

    @NonNull
    public final Group distanceGroup;

    @NonNull
    public final Group onlineGroup;

    @NonNull
    public final Group verifyGroup;

    /**
     * Found under id group_wait_5s_tip; the digit and underscores in the id do not appear in the
     * field name.
     */
    @NonNull
    public final Group wait5sTipGroup;

    @NonNull
    public final ImageView accostIcon;

    @NonNull
    public final ImageView accostSucTipIcon;

    @NonNull
    public final ImageView audioAnimIcon;

    @NonNull
    public final ImageView audioStatusIcon;

    @NonNull
    public final ImageView levelIcon;

    /**
     * moment1 to moment4 are found under ids iv_moment_1 to iv_moment_4, in that order in bind.
     */
    @NonNull
    public final SimpleDraweeView moment1;

    @NonNull
    public final SimpleDraweeView moment2;

    @NonNull
    public final SimpleDraweeView moment3;

    @NonNull
    public final SimpleDraweeView moment4;

    @NonNull
    public final ImageView momentArrow;

    /**
     * play1 to play4 are found under ids iv_play_1 to iv_play_4.
     */
    @NonNull
    public final ImageView play1;

    @NonNull
    public final ImageView play2;

    @NonNull
    public final ImageView play3;

    @NonNull
    public final ImageView play4;

    @NonNull
    public final ImageView profileInfoIcon;

    @NonNull
    public final ImageView profileLocationIcon;

    @NonNull
    public final ImageView profileSignatureIcon;

    @NonNull
    public final ImageView profileUserIcon;

    @NonNull
    public final SimpleDraweeView wait5sAvatar;

    /**
     * Found under id onlineStatus1, not onlineStatus. Renaming the id in the layout breaks bind at
     * runtime rather than at compile time only if IdResources still holds the old name.
     */
    @NonNull
    public final TextView onlineStatus;

    /**
     * Found under id profileAccost; the field keeps only the reference and sets nothing on it.
     */
    @NonNull
    public final SleLinearLayout profileAccost;

    /**
     * Found under id profileBarrierSignature. A Barrier is a virtual helper that is not drawn; its
     * position follows the outermost edge of the views it references.
     */
    @NonNull
    public final Barrier signatureBarrier;

    @NonNull
    public final View bottomArea;

    @NonNull
    public final View bottomSpace;

    /**
     * Found under id profileCallGroup; like the other Group fields, it sets visibility for the
     * views it references.
     */
    @NonNull
    public final Group callGroup;

    /**
     * Found under id profileConstraintLayout. It is a separate ConstraintLayout from rootView,
     * which bind never looks up by id.
     */
    @NonNull
    public final ConstraintLayout profileContainer;

    /**
     * A TextView, not a Button, found under id profileEdit.
     */
    @NonNull
    public final TextView editButton;

    /**
     * A CheckedTextView found under id profileFollow, so it carries a checked state through
     * setChecked and isChecked. It is a different view from followCallButton.
     */
    @NonNull
    public final CheckedTextView followButton;

    /**
     * Found under id profileFollowButton. It shares its type with messageButton, so the two can be
     * swapped in constructor calls without a compile error.
     */
    @NonNull
    public final CallButtonV3 followCallButton;

    /**
     * A ViewPager2 found under id profileGallery. It shows nothing until an adapter is set on it.
     */
    @NonNull
    public final ViewPager2 gallery;

    /**
     * The androidx.legacy Space class, found under id profileGalleryCenter.
     */
    @NonNull
    public final Space galleryCenter;

    /**
     * A RecyclerView found under id profileIndicator. It needs an adapter and a layout manager
     * before it shows items.
     */
    @NonNull
    public final RecyclerView indicator;

    /**
     * A ConstraintLayout Flow found under id profileInfoFlow. It is a virtual helper that places
     * the views it references, and it draws nothing of its own.
     */
    @NonNull
    public final Flow infoFlow;

    @NonNull
    public final TextView infoTag;

    @NonNull
    public final Flow locationFlow;

    /**
     * Found under id profileMsg, so the field name and the id differ.
     */
    @NonNull
    public final CallButtonV3 messageButton;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final ImageView reportIcon;

    /**
     * A NestedScrollView found under id profileScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View shadow;

    @NonNull
    public final TextView signTag;

    @NonNull
    public final TextView signature;

    @NonNull
    public final Group signatureGroup;

    @NonNull
    public final View split;

    @NonNull
    public final Flow tagFlow;

    /**
     * A RatingBar found under id rb_wait_5s.
     */
    @NonNull
    public final RatingBar wait5sRating;

    @NonNull
    public final View topSpace;

    @NonNull
    public final TextView accostText;

    @NonNull
    public final TextView accostSucGoText;

    @NonNull
    public final TextView accostSucTipText;

    @NonNull
    public final TextView audioLabel;

    @NonNull
    public final TextView audioStatusText;

    @NonNull
    public final TextView distanceText;

    /**
     * Typed as TextView, while verifyNameSplit and verifyPersonSplit are plain Views, so only this
     * split view exposes text methods without a cast.
     */
    @NonNull
    public final TextView distanceSplit;

    @NonNull
    public final TextView momentText;

    @NonNull
    public final TextView onlineSplit;

    /**
     * An ImageView even though its id, tv_verify_icon, follows the tv_ pattern that the text views
     * use.
     */
    @NonNull
    public final ImageView verifyIcon;

    @NonNull
    public final TextView verifyName;

    @NonNull
    public final View verifyNameSplit;

    @NonNull
    public final TextView verifyPerson;

    @NonNull
    public final View verifyPersonSplit;

    @NonNull
    public final TextView verifyPhone;

    @NonNull
    public final TextView wait5sRateTip;

    @NonNull
    public final TextView wait5sTip;

    @NonNull
    public final TextView verifyTag;

    /**
     * A TextureView found under id video_texture. Its SurfaceTexture exists only once the view is
     * attached to a window, so content cannot be drawn into it before that point.
     */
    @NonNull
    public final TextureView videoTexture;

    @NonNull
    public final View accostSucBackground;

    @NonNull
    public final View wait5sBackground;

    /**
     * Found under id view_wait_5s_bg_cover. Its lookup is the last one bind makes.
     */
    @NonNull
    public final View wait5sBackgroundCover;

    public ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
                                   @NonNull View audioBackground, @NonNull ConstraintLayout momentContainer,
                                   @NonNull VerifyBadge genderAgeBadge, @NonNull Group accostSucGroup,
                                   @NonNull Group audioGroup, @NonNull Group distanceGroup,
                                   @NonNull Group onlineGroup, @NonNull Group verifyGroup,
                                   @NonNull Group wait5sTipGroup, @NonNull ImageView accostIcon,
                                   @NonNull ImageView accostSucTipIcon, @NonNull ImageView audioAnimIcon,
                                   @NonNull ImageView audioStatusIcon, @NonNull ImageView levelIcon,
                                   @NonNull SimpleDraweeView moment1, @NonNull SimpleDraweeView moment2,
                                   @NonNull SimpleDraweeView moment3, @NonNull SimpleDraweeView moment4,
                                   @NonNull ImageView momentArrow, @NonNull ImageView play1,
                                   @NonNull ImageView play2, @NonNull ImageView play3,
                                   @NonNull ImageView play4, @NonNull ImageView profileInfoIcon,
                                   @NonNull ImageView profileLocationIcon,
                                   @NonNull ImageView profileSignatureIcon,
                                   @NonNull ImageView profileUserIcon,
                                   @NonNull SimpleDraweeView wait5sAvatar, @NonNull TextView onlineStatus,
                                   @NonNull SleLinearLayout profileAccost,
                                   @NonNull Barrier signatureBarrier, @NonNull View bottomArea,
                                   @NonNull View bottomSpace, @NonNull Group callGroup,
                                   @NonNull ConstraintLayout profileContainer, @NonNull TextView editButton,
                                   @NonNull CheckedTextView followButton, @NonNull CallButtonV3 followCallButton,
                                   @NonNull ViewPager2 gallery, @NonNull Space galleryCenter,
                                   @NonNull RecyclerView indicator, @NonNull Flow infoFlow,
                                   @NonNull TextView infoTag, @NonNull Flow locationFlow,
                                   @NonNull CallButtonV3 messageButton, @NonNull TextView nickName,
                                   @NonNull ImageView reportIcon, @NonNull NestedScrollView scrollView,
                                   @NonNull View shadow, @NonNull TextView signTag,
                                   @NonNull TextView signature, @NonNull Group signatureGroup,
                                   @NonNull View split, @NonNull Flow tagFlow,
                                   @NonNull RatingBar wait5sRating, @NonNull View topSpace,
                                   @NonNull TextView accostText, @NonNull TextView accostSucGoText,
                                   @NonNull TextView accostSucTipText, @NonNull TextView audioLabel,
                                   @NonNull TextView audioStatusText, @NonNull TextView distanceText,
                                   @NonNull TextView distanceSplit, @NonNull TextView momentText,
                                   @NonNull TextView onlineSplit, @NonNull ImageView verifyIcon,
                                   @NonNull TextView verifyName, @NonNull View verifyNameSplit,
                                   @NonNull TextView verifyPerson, @NonNull View verifyPersonSplit,
                                   @NonNull TextView verifyPhone, @NonNull TextView wait5sRateTip,
                                   @NonNull TextView wait5sTip, @NonNull TextView verifyTag,
                                   @NonNull TextureView videoTexture, @NonNull View accostSucBackground,
                                   @NonNull View wait5sBackground, @NonNull View wait5sBackgroundCover) {
        // Adding a view means adding a field, a parameter here, an assignment here, a lookup in
        // bind and an argument in bind's constructor call, each in matching position.
        this.rootView = rootView;
        this.backButton = backButton;
        this.audioBackground = audioBackground;
        this.momentContainer = momentContainer;
        this.genderAgeBadge = genderAgeBadge;
        this.accostSucGroup = accostSucGroup;
        this.audioGroup = audioGroup;
        this.distanceGroup = distanceGroup;
        this.onlineGroup = onlineGroup;
        this.verifyGroup = verifyGroup;
        this.wait5sTipGroup = wait5sTipGroup;
        this.accostIcon = accostIcon;
        this.accostSucTipIcon = accostSucTipIcon;
        this.audioAnimIcon = audioAnimIcon;
        this.audioStatusIcon = audioStatusIcon;
        this.levelIcon = levelIcon;
        this.moment1 = moment1;
        this.moment2 = moment2;
        this.moment3 = moment3;
        this.moment4 = moment4;
        this.momentArrow = momentArrow;
        this.play1 = play1;
        this.play2 = play2;
        this.play3 = play3;
        this.play4 = play4;
        this.profileInfoIcon = profileInfoIcon;
        this.profileLocationIcon = profileLocationIcon;
        this.profileSignatureIcon = profileSignatureIcon;
        this.profileUserIcon = profileUserIcon;
        this.wait5sAvatar = wait5sAvatar;
        this.onlineStatus = onlineStatus;
        this.profileAccost = profileAccost;
        this.signatureBarrier = signatureBarrier;
        this.bottomArea = bottomArea;
        this.bottomSpace = bottomSpace;
        this.callGroup = callGroup;
        this.profileContainer = profileContainer;
        this.editButton = editButton;
        this.followButton = followButton;
        this.followCallButton = followCallButton;
        this.gallery = gallery;
        this.galleryCenter = galleryCenter;
        this.indicator = indicator;
        this.infoFlow = infoFlow;
        this.infoTag = infoTag;
        this.locationFlow = locationFlow;
        this.messageButton = messageButton;
        this.nickName = nickName;
        this.reportIcon = reportIcon;
        this.scrollView = scrollView;
        this.shadow = shadow;
        this.signTag = signTag;
        this.signature = signature;
        this.signatureGroup = signatureGroup;
        this.split = split;
        this.tagFlow = tagFlow;
        this.wait5sRating = wait5sRating;
        this.topSpace = topSpace;
        this.accostText = accostText;
        this.accostSucGoText = accostSucGoText;
        this.accostSucTipText = accostSucTipText;
        this.audioLabel = audioLabel;
        this.audioStatusText = audioStatusText;
        this.distanceText = distanceText;
        this.distanceSplit = distanceSplit;
        this.momentText = momentText;
        this.onlineSplit = onlineSplit;
        this.verifyIcon = verifyIcon;
        this.verifyName = verifyName;
        this.verifyNameSplit = verifyNameSplit;
        this.verifyPerson = verifyPerson;
        this.verifyPersonSplit = verifyPersonSplit;
        this.verifyPhone = verifyPhone;
        this.wait5sRateTip = wait5sRateTip;
        this.wait5sTip = wait5sTip;
        this.verifyTag = verifyTag;
        this.videoTexture = videoTexture;
        this.accostSucBackground = accostSucBackground;
        this.wait5sBackground = wait5sBackground;
        this.wait5sBackgroundCover = wait5sBackgroundCover;
    }

    /**
     * Returns the same ConstraintLayout that was given to the constructor. For an instance built
     * by bind, that is the exact view passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. With a null parent, LayoutInflater cannot build
     * LayoutParams from the root's layout_ attributes, so those attributes are dropped. The root
     * takes its params from whatever it is later added to.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds the root to parent, then binds from the root. When
     * attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than parent. parent is still passed so the root's layout_ attributes become
        // LayoutParams suited to that parent.
        View root = inflater.inflate(LayoutResources.activity_profile, parent, false);
        // Adding the root here rather than through inflate keeps root pointing at the layout root,
        // which bind needs as its search base.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds from the inflated root, not from parent. The lookups therefore search only this
        // layout's views, even when parent holds other children.
        return bind(root);
    }

    /**
     * Looks up 79 required views below rootView in a fixed order. It returns a binding only when
     * every one is found; it never returns null. rootView must be the root of the profile layout
     * and a ConstraintLayout, or the cast in the final call fails.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Only its value after the labelled block is read,
        // and that happens only on failure.
        int id;
        // Leaves the block with the id of the first view that could not be found.
        missingId:
        {
            // Each lookup sets id before searching. When several views are missing, the one
            // reported is the first in this order, here backBtn.
            id = IdResources.backBtn;
            // findChildViewById returns null when rootView is not a ViewGroup or when no view
            // below it carries the id; rootView itself is not checked. The result is cast to the
            // declared type at assignment, so a view of the wrong class throws ClassCastException
            // here.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = IdResources.bg_audio;
            View audioBackground = ViewBindings.findChildViewById(rootView, id);
            if (audioBackground == null) {
                break missingId;
            }

            id = IdResources.container_moment;
            ConstraintLayout momentContainer = ViewBindings.findChildViewById(rootView, id);
            if (momentContainer == null) {
                break missingId;
            }

            id = IdResources.genderAgeBadge;
            VerifyBadge genderAgeBadge = ViewBindings.findChildViewById(rootView, id);
            if (genderAgeBadge == null) {
                break missingId;
            }

            id = IdResources.group_accost_suc;
            Group accostSucGroup = ViewBindings.findChildViewById(rootView, id);
            if (accostSucGroup == null) {
                break missingId;
            }

            id = IdResources.group_audio;
            Group audioGroup = ViewBindings.findChildViewById(rootView, id);
            if (audioGroup == null) {
                break missingId;
            }

            id = IdResources.group_distance;
            Group distanceGroup = ViewBindings.findChildViewById(rootView, id);
            if (distanceGroup == null) {
                break missingId;
            }

            id = IdResources.group_online;
            Group onlineGroup = ViewBindings.findChildViewById(rootView, id);
            if (onlineGroup == null) {
                break missingId;
            }

            id = IdResources.group_verify;
            Group verifyGroup = ViewBindings.findChildViewById(rootView, id);
            if (verifyGroup == null) {
                break missingId;
            }

            id = IdResources.group_wait_5s_tip;
            Group wait5sTipGroup = ViewBindings.findChildViewById(rootView, id);
            if (wait5sTipGroup == null) {
                break missingId;
            }

            id = IdResources.iv_accost;
            ImageView accostIcon = ViewBindings.findChildViewById(rootView, id);
            if (accostIcon == null) {
                break missingId;
            }

            id = IdResources.iv_accost_suc_tip;
            ImageView accostSucTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (accostSucTipIcon == null) {
                break missingId;
            }

            id = IdResources.iv_audio_anim;
            ImageView audioAnimIcon = ViewBindings.findChildViewById(rootView, id);
            if (audioAnimIcon == null) {
                break missingId;
            }

            id = IdResources.iv_audio_status;
            ImageView audioStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (audioStatusIcon == null) {
                break missingId;
            }

            id = IdResources.iv_level;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = IdResources.iv_moment_1;
            SimpleDraweeView moment1 = ViewBindings.findChildViewById(rootView, id);
            if (moment1 == null) {
                break missingId;
            }

            id = IdResources.iv_moment_2;
            SimpleDraweeView moment2 = ViewBindings.findChildViewById(rootView, id);
            if (moment2 == null) {
                break missingId;
            }

            id = IdResources.iv_moment_3;
            SimpleDraweeView moment3 = ViewBindings.findChildViewById(rootView, id);
            if (moment3 == null) {
                break missingId;
            }

            id = IdResources.iv_moment_4;
            SimpleDraweeView moment4 = ViewBindings.findChildViewById(rootView, id);
            if (moment4 == null) {
                break missingId;
            }

            id = IdResources.iv_moment_arrow;
            ImageView momentArrow = ViewBindings.findChildViewById(rootView, id);
            if (momentArrow == null) {
                break missingId;
            }

            id = IdResources.iv_play_1;
            ImageView play1 = ViewBindings.findChildViewById(rootView, id);
            if (play1 == null) {
                break missingId;
            }

            id = IdResources.iv_play_2;
            ImageView play2 = ViewBindings.findChildViewById(rootView, id);
            if (play2 == null) {
                break missingId;
            }

            id = IdResources.iv_play_3;
            ImageView play3 = ViewBindings.findChildViewById(rootView, id);
            if (play3 == null) {
                break missingId;
            }

            id = IdResources.iv_play_4;
            ImageView play4 = ViewBindings.findChildViewById(rootView, id);
            if (play4 == null) {
                break missingId;
            }

            id = IdResources.iv_profile_info;
            ImageView profileInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileInfoIcon == null) {
                break missingId;
            }

            id = IdResources.iv_profile_location;
            ImageView profileLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileLocationIcon == null) {
                break missingId;
            }

            id = IdResources.iv_profile_signature;
            ImageView profileSignatureIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileSignatureIcon == null) {
                break missingId;
            }

            id = IdResources.iv_profile_user;
            ImageView profileUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileUserIcon == null) {
                break missingId;
            }

            id = IdResources.iv_wait_5s_avatar;
            SimpleDraweeView wait5sAvatar = ViewBindings.findChildViewById(rootView, id);
            if (wait5sAvatar == null) {
                break missingId;
            }

            // The id is onlineStatus1 while the field is onlineStatus. A layout that keeps only an
            // onlineStatus id fails at this lookup.
            id = IdResources.onlineStatus1;
            TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatus == null) {
                break missingId;
            }

            // The lookup type is SleLinearLayout, so the view under profileAccost must be that
            // class or a subclass.
            id = IdResources.profileAccost;
            SleLinearLayout profileAccost = ViewBindings.findChildViewById(rootView, id);
            if (profileAccost == null) {
                break missingId;
            }

            id = IdResources.profileBarrierSignature;
            Barrier signatureBarrier = ViewBindings.findChildViewById(rootView, id);
            if (signatureBarrier == null) {
                break missingId;
            }

            id = IdResources.profileBottomArea;
            View bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = IdResources.profileBottomSpace;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = IdResources.profileCallGroup;
            Group callGroup = ViewBindings.findChildViewById(rootView, id);
            if (callGroup == null) {
                break missingId;
            }

            id = IdResources.profileConstraintLayout;
            ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            id = IdResources.profileEdit;
            TextView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = IdResources.profileFollow;
            CheckedTextView followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            // profileFollow and profileFollowButton are separate ids that bind to two different
            // fields and types.
            id = IdResources.profileFollowButton;
            CallButtonV3 followCallButton = ViewBindings.findChildViewById(rootView, id);
            if (followCallButton == null) {
                break missingId;
            }

            id = IdResources.profileGallery;
            ViewPager2 gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = IdResources.profileGalleryCenter;
            Space galleryCenter = ViewBindings.findChildViewById(rootView, id);
            if (galleryCenter == null) {
                break missingId;
            }

            id = IdResources.profileIndicator;
            RecyclerView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = IdResources.profileInfoFlow;
            Flow infoFlow = ViewBindings.findChildViewById(rootView, id);
            if (infoFlow == null) {
                break missingId;
            }

            id = IdResources.profileInfoTag;
            TextView infoTag = ViewBindings.findChildViewById(rootView, id);
            if (infoTag == null) {
                break missingId;
            }

            id = IdResources.profileLocationFlow;
            Flow locationFlow = ViewBindings.findChildViewById(rootView, id);
            if (locationFlow == null) {
                break missingId;
            }

            id = IdResources.profileMsg;
            CallButtonV3 messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = IdResources.profileNickName;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = IdResources.profileReport;
            ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
            if (reportIcon == null) {
                break missingId;
            }

            // The scroll view's own children are also found by later lookups, since the search
            // covers every subtree below rootView.
            id = IdResources.profileScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = IdResources.profileShadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = IdResources.profileSignTag;
            TextView signTag = ViewBindings.findChildViewById(rootView, id);
            if (signTag == null) {
                break missingId;
            }

            id = IdResources.profileSignature;
            TextView signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) {
                break missingId;
            }

            id = IdResources.profileSignatureGroup;
            Group signatureGroup = ViewBindings.findChildViewById(rootView, id);
            if (signatureGroup == null) {
                break missingId;
            }

            id = IdResources.profileSplit;
            View split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }

            id = IdResources.profileTagFlow;
            Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
            if (tagFlow == null) {
                break missingId;
            }

            id = IdResources.rb_wait_5s;
            RatingBar wait5sRating = ViewBindings.findChildViewById(rootView, id);
            if (wait5sRating == null) {
                break missingId;
            }

            id = IdResources.topSpace;
            View topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            id = IdResources.tv_accost;
            TextView accostText = ViewBindings.findChildViewById(rootView, id);
            if (accostText == null) {
                break missingId;
            }

            id = IdResources.tv_accost_suc_go;
            TextView accostSucGoText = ViewBindings.findChildViewById(rootView, id);
            if (accostSucGoText == null) {
                break missingId;
            }

            id = IdResources.tv_accost_suc_tip;
            TextView accostSucTipText = ViewBindings.findChildViewById(rootView, id);
            if (accostSucTipText == null) {
                break missingId;
            }

            id = IdResources.tv_audio_label;
            TextView audioLabel = ViewBindings.findChildViewById(rootView, id);
            if (audioLabel == null) {
                break missingId;
            }

            id = IdResources.tv_audio_status;
            TextView audioStatusText = ViewBindings.findChildViewById(rootView, id);
            if (audioStatusText == null) {
                break missingId;
            }

            id = IdResources.tv_distance;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = IdResources.tv_distance_split;
            TextView distanceSplit = ViewBindings.findChildViewById(rootView, id);
            if (distanceSplit == null) {
                break missingId;
            }

            id = IdResources.tv_moment;
            TextView momentText = ViewBindings.findChildViewById(rootView, id);
            if (momentText == null) {
                break missingId;
            }

            id = IdResources.tv_online_split;
            TextView onlineSplit = ViewBindings.findChildViewById(rootView, id);
            if (onlineSplit == null) {
                break missingId;
            }

            // This ImageView lookup uses a tv_ id. A layout change that turns this view into a
            // TextView would throw ClassCastException here rather than the missing-view exception.
            id = IdResources.tv_verify_icon;
            ImageView verifyIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifyIcon == null) {
                break missingId;
            }

            id = IdResources.tv_verify_name;
            TextView verifyName = ViewBindings.findChildViewById(rootView, id);
            if (verifyName == null) {
                break missingId;
            }

            id = IdResources.tv_verify_name_split;
            View verifyNameSplit = ViewBindings.findChildViewById(rootView, id);
            if (verifyNameSplit == null) {
                break missingId;
            }

            id = IdResources.tv_verify_person;
            TextView verifyPerson = ViewBindings.findChildViewById(rootView, id);
            if (verifyPerson == null) {
                break missingId;
            }

            id = IdResources.tv_verify_person_split;
            View verifyPersonSplit = ViewBindings.findChildViewById(rootView, id);
            if (verifyPersonSplit == null) {
                break missingId;
            }

            id = IdResources.tv_verify_phone;
            TextView verifyPhone = ViewBindings.findChildViewById(rootView, id);
            if (verifyPhone == null) {
                break missingId;
            }

            id = IdResources.tv_wait_5s_rate_tip;
            TextView wait5sRateTip = ViewBindings.findChildViewById(rootView, id);
            if (wait5sRateTip == null) {
                break missingId;
            }

            id = IdResources.tv_wait_5s_tip;
            TextView wait5sTip = ViewBindings.findChildViewById(rootView, id);
            if (wait5sTip == null) {
                break missingId;
            }

            id = IdResources.verifyTag;
            TextView verifyTag = ViewBindings.findChildViewById(rootView, id);
            if (verifyTag == null) {
                break missingId;
            }

            // The TextureView lookup works the same way as the others; bind sets up no surface
            // listener.
            id = IdResources.video_texture;
            TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
            if (videoTexture == null) {
                break missingId;
            }

            id = IdResources.view_accost_suc_bg;
            View accostSucBackground = ViewBindings.findChildViewById(rootView, id);
            if (accostSucBackground == null) {
                break missingId;
            }

            id = IdResources.view_wait_5s_bg;
            View wait5sBackground = ViewBindings.findChildViewById(rootView, id);
            if (wait5sBackground == null) {
                break missingId;
            }

            // This is the last lookup; reaching the next statement means every id was found.
            id = IdResources.view_wait_5s_bg_cover;
            View wait5sBackgroundCover = ViewBindings.findChildViewById(rootView, id);
            if (wait5sBackgroundCover == null) {
                break missingId;
            }

            // The cast of rootView happens only after all lookups succeed. A root that is not a
            // ConstraintLayout but contains every id throws ClassCastException here rather than
            // NullPointerException. Arguments must stay in the constructor's parameter order.
            return new ActivityProfileBinding((ConstraintLayout) rootView, backButton, audioBackground,
                    momentContainer, genderAgeBadge, accostSucGroup, audioGroup, distanceGroup, onlineGroup,
                    verifyGroup, wait5sTipGroup, accostIcon, accostSucTipIcon, audioAnimIcon, audioStatusIcon,
                    levelIcon, moment1, moment2, moment3, moment4, momentArrow, play1, play2, play3, play4,
                    profileInfoIcon, profileLocationIcon, profileSignatureIcon, profileUserIcon, wait5sAvatar,
                    onlineStatus, profileAccost, signatureBarrier, bottomArea, bottomSpace, callGroup,
                    profileContainer, editButton, followButton, followCallButton, gallery, galleryCenter,
                    indicator, infoFlow, infoTag, locationFlow, messageButton, nickName, reportIcon, scrollView,
                    shadow, signTag, signature, signatureGroup, split, tagFlow, wait5sRating, topSpace,
                    accostText, accostSucGoText, accostSucTipText, audioLabel, audioStatusText, distanceText,
                    distanceSplit, momentText, onlineSplit, verifyIcon, verifyName, verifyNameSplit, verifyPerson,
                    verifyPersonSplit, verifyPhone, wait5sRateTip, wait5sTip, verifyTag, videoTexture,
                    accostSucBackground, wait5sBackground, wait5sBackgroundCover);
        }
        // Reached only through a break, with id still holding the failed lookup's value. For
        // example, if backBtn, bg_audio and container_moment are found but genderAgeBadge is not,
        // id is IdResources.genderAgeBadge, and getResourceName yields a name of the form
        // package:id/genderAgeBadge. getResourceName throws Resources.NotFoundException if the id
        // is not among the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this exception at bind time instead of as a null field used
        // later. The message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
