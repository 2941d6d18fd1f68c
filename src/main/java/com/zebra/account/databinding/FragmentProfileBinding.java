/*
 * Gives typed references to the views of the layout AppResources.LayoutRes.fragment_profile, so
 * callers use final fields instead of looking views up by id again and again. A caller can inflate
 * the layout through either inflate overload, which hands the new root to bind, or it can pass a
 * root it already has straight to bind. bind looks up each required child by id in a fixed order
 * and builds the binding through the constructor once every child is found. The first absent id
 * stops the lookups and throws a NullPointerException that names that id. getRoot returns the root
 * ConstraintLayout to meet the ViewBinding contract.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.zebra.account.AppResources;
import com.zebra.common.resource.VerifyBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * An instance holds only final fields and no other state, so the set of views it points to is
 * fixed once bind returns.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind fills it by casting its rootView argument to
   * ConstraintLayout, and it does that cast only after all child lookups succeed. A layout whose
   * top element is another type therefore fails with ClassCastException at that point.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView badgeVisitor;

  @NonNull
  public final TextView balanceCountTv;

  @NonNull
  public final ConstraintLayout balanceItem;

  /**
   * A ConstraintLayout Barrier takes the edge of the furthest view among those it references and
   * draws nothing itself. Other views can be constrained to that computed edge.
   */
  @NonNull
  public final Barrier barrierMoneyBottom;

  /**
   * Filled from the id barrier_reward_and_card_bag, which does not match the field name. A search
   * of the layout for that id leads to this field.
   */
  @NonNull
  public final Barrier barrierRewardAndMelmeRa;

  @NonNull
  public final LinearLayout beautyItem;

  @NonNull
  public final TextView beautySettingState;

  @NonNull
  public final LinearLayout melmeRaItem;

  @NonNull
  public final ConstraintLayout clFans;

  @NonNull
  public final ConstraintLayout clVisitor;

  @NonNull
  public final TextView fansCountTv;

  @NonNull
  public final TextView fansTag;

  /**
   * Filled from fl_new_task. Each id with underscores here maps to a camelCase field in the same
   * way, as iv_level does to ivLevel.
   */
  @NonNull
  public final FrameLayout flNewTask;

  @NonNull
  public final FrameLayout flTaskGuide;

  @NonNull
  public final TextView followCountTv;

  @NonNull
  public final TextView followTag;

  @NonNull
  public final TextView friendCountTv;

  @NonNull
  public final TextView friendTag;

  @NonNull
  public final VerifyBadge genderAgeBadge;

  @NonNull
  public final LinearLayout goddessLevelItem;

  /**
   * Declared as a Barrier and filled from the id group_sign_new_task. The element under that id
   * must therefore be a Barrier or a subclass of one.
   */
  @NonNull
  public final Barrier groupSignNewTask;

  @NonNull
  public final LinearLayout helpItem;

  @NonNull
  public final ConstraintLayout incomeItem;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final LinearLayout invitationItem;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSayHiTip;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivUploadAvatarCamera;

  @NonNull
  public final ImageView ivVerifyTip;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final VerifyBadge namedVerifyBadge;

  @NonNull
  public final LinearLayout orderManagerItem;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references. Changing this one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group portraitCoverGroup;

  /**
   * A second Group with its own list of referenced views. A view may belong to more than one
   * Group, so the visibility set last can win for a shared view.
   */
  @NonNull
  public final Group portraitCoverUploadGroup;

  /**
   * Typed as a plain View, so only View methods are available without a cast. The same holds for
   * portraitUploadCoverMan and the profileBgArea fields.
   */
  @NonNull
  public final View portraitUploadCover;

  @NonNull
  public final View portraitUploadCoverMan;

  @NonNull
  public final TextView portraitUploadState;

  @NonNull
  public final TextView portraitUploadStateMan;

  @NonNull
  public final View profileBgArea2;

  @NonNull
  public final View profileBgArea3;

  @NonNull
  public final View profileBgArea4;

  @NonNull
  public final View profileBgArea5;

  /**
   * A Space takes up room in the layout and draws nothing. It is useful only for its size and
   * position, and profileTopSpace works the same way.
   */
  @NonNull
  public final Space profileBottomSpace;

  /**
   * A further Group over its own referenced views. Toggling it does not affect portraitCoverGroup
   * or portraitCoverUploadGroup unless they reference the same views.
   */
  @NonNull
  public final Group profileCompleteGroup;

  @NonNull
  public final View profileCompleteInfoBg;

  /**
   * Filled from profileCompleteInfoGO, ending in upper-case GO. Resource id names are
   * case-sensitive, so the field name cannot be used to spell the id.
   */
  @NonNull
  public final TextView profileCompleteInfoGo;

  @NonNull
  public final TextView profileCompleteInfoTv;

  @NonNull
  public final ImageView profileEdit;

  /**
   * A SimpleDraweeView needs Fresco initialized before the layout is inflated, so inflate or bind
   * can only run after that set-up.
   */
  @NonNull
  public final SimpleDraweeView profileHeader;

  @NonNull
  public final ImageView profileLogo;

  @NonNull
  public final Space profileTopSpace;

  @NonNull
  public final LinearLayout rewardItem;

  /**
   * bind only finds this RecyclerView. It shows nothing until a caller gives it both an adapter
   * and a layout manager.
   */
  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final LinearLayout sayHiItem;

  @NonNull
  public final TextView sayHiState;

  @NonNull
  public final LinearLayout settingItem;

  @NonNull
  public final LinearLayout teamItem;

  @NonNull
  public final TextView tvArrowEditProfile;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final SleTextButton tvRewardTaskTip;

  @NonNull
  public final TextView tvSayHiTip;

  @NonNull
  public final TextView unreadFansPop;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout verifyCenterItem;

  @NonNull
  public final TextView verifyState;

  /**
   * Filled from the id view_card_bag_dot, which does not follow the field name.
   */
  @NonNull
  public final View viewMelmeRaDot;

  @NonNull
  public final View viewGuideCompleteInfo;

  @NonNull
  public final View viewGuideVerifyCenter;

  @NonNull
  public final View viewMoneyArea;

  @NonNull
  public final TextView visitorCountTv;

  @NonNull
  public final TextView visitorTag;

  public FragmentProfileBinding(@NonNull ConstraintLayout root, @NonNull TextView badgeVisitor,
      @NonNull TextView balanceCountTv, @NonNull ConstraintLayout balanceItem,
      @NonNull Barrier barrierMoneyBottom, @NonNull Barrier barrierRewardAndMelmeRa,
      @NonNull LinearLayout beautyItem, @NonNull TextView beautySettingState,
      @NonNull LinearLayout melmeRaItem, @NonNull ConstraintLayout clFans,
      @NonNull ConstraintLayout clVisitor, @NonNull TextView fansCountTv, @NonNull TextView fansTag,
      @NonNull FrameLayout flNewTask, @NonNull FrameLayout flTaskGuide,
      @NonNull TextView followCountTv, @NonNull TextView followTag, @NonNull TextView friendCountTv,
      @NonNull TextView friendTag, @NonNull VerifyBadge genderAgeBadge,
      @NonNull LinearLayout goddessLevelItem, @NonNull Barrier groupSignNewTask,
      @NonNull LinearLayout helpItem, @NonNull ConstraintLayout incomeItem,
      @NonNull TextView incomeValue, @NonNull LinearLayout invitationItem, @NonNull ImageView ivLevel,
      @NonNull ImageView ivSayHiTip, @NonNull ImageView ivSignIn,
      @NonNull ImageView ivUploadAvatarCamera, @NonNull ImageView ivVerifyTip,
      @NonNull LinearLayout llEditProfile, @NonNull LinearLayout llMoney,
      @NonNull VerifyBadge namedVerifyBadge, @NonNull LinearLayout orderManagerItem,
      @NonNull Group portraitCoverGroup, @NonNull Group portraitCoverUploadGroup,
      @NonNull View portraitUploadCover, @NonNull View portraitUploadCoverMan,
      @NonNull TextView portraitUploadState, @NonNull TextView portraitUploadStateMan,
      @NonNull View profileBgArea2, @NonNull View profileBgArea3, @NonNull View profileBgArea4,
      @NonNull View profileBgArea5, @NonNull Space profileBottomSpace,
      @NonNull Group profileCompleteGroup, @NonNull View profileCompleteInfoBg,
      @NonNull TextView profileCompleteInfoGo, @NonNull TextView profileCompleteInfoTv,
      @NonNull ImageView profileEdit, @NonNull SimpleDraweeView profileHeader,
      @NonNull ImageView profileLogo, @NonNull Space profileTopSpace,
      @NonNull LinearLayout rewardItem, @NonNull RecyclerView rvAction,
      @NonNull LinearLayout sayHiItem, @NonNull TextView sayHiState,
      @NonNull LinearLayout settingItem, @NonNull LinearLayout teamItem,
      @NonNull TextView tvArrowEditProfile, @NonNull TextView tvEditProfile,
      @NonNull SleTextButton tvRewardTaskTip, @NonNull TextView tvSayHiTip,
      @NonNull TextView unreadFansPop, @NonNull TextView userIdTv, @NonNull TextView userNameTv,
      @NonNull LinearLayout verifyCenterItem, @NonNull TextView verifyState,
      @NonNull View viewMelmeRaDot, @NonNull View viewGuideCompleteInfo,
      @NonNull View viewGuideVerifyCenter, @NonNull View viewMoneyArea,
      @NonNull TextView visitorCountTv, @NonNull TextView visitorTag) {
    this.root = root;
    this.badgeVisitor = badgeVisitor;
    this.balanceCountTv = balanceCountTv;
    this.balanceItem = balanceItem;
    this.barrierMoneyBottom = barrierMoneyBottom;
    this.barrierRewardAndMelmeRa = barrierRewardAndMelmeRa;
    this.beautyItem = beautyItem;
    this.beautySettingState = beautySettingState;
    this.melmeRaItem = melmeRaItem;
    this.clFans = clFans;
    this.clVisitor = clVisitor;
    this.fansCountTv = fansCountTv;
    this.fansTag = fansTag;
    this.flNewTask = flNewTask;
    this.flTaskGuide = flTaskGuide;
    this.followCountTv = followCountTv;
    this.followTag = followTag;
    this.friendCountTv = friendCountTv;
    this.friendTag = friendTag;
    this.genderAgeBadge = genderAgeBadge;
    this.goddessLevelItem = goddessLevelItem;
    this.groupSignNewTask = groupSignNewTask;
    this.helpItem = helpItem;
    this.incomeItem = incomeItem;
    this.incomeValue = incomeValue;
    this.invitationItem = invitationItem;
    this.ivLevel = ivLevel;
    this.ivSayHiTip = ivSayHiTip;
    this.ivSignIn = ivSignIn;
    this.ivUploadAvatarCamera = ivUploadAvatarCamera;
    this.ivVerifyTip = ivVerifyTip;
    this.llEditProfile = llEditProfile;
    this.llMoney = llMoney;
    this.namedVerifyBadge = namedVerifyBadge;
    this.orderManagerItem = orderManagerItem;
    this.portraitCoverGroup = portraitCoverGroup;
    this.portraitCoverUploadGroup = portraitCoverUploadGroup;
    this.portraitUploadCover = portraitUploadCover;
    this.portraitUploadCoverMan = portraitUploadCoverMan;
    this.portraitUploadState = portraitUploadState;
    this.portraitUploadStateMan = portraitUploadStateMan;
    this.profileBgArea2 = profileBgArea2;
    this.profileBgArea3 = profileBgArea3;
    this.profileBgArea4 = profileBgArea4;
    this.profileBgArea5 = profileBgArea5;
    this.profileBottomSpace = profileBottomSpace;
    this.profileCompleteGroup = profileCompleteGroup;
    this.profileCompleteInfoBg = profileCompleteInfoBg;
    this.profileCompleteInfoGo = profileCompleteInfoGo;
    this.profileCompleteInfoTv = profileCompleteInfoTv;
    this.profileEdit = profileEdit;
    this.profileHeader = profileHeader;
    this.profileLogo = profileLogo;
    this.profileTopSpace = profileTopSpace;
    this.rewardItem = rewardItem;
    this.rvAction = rvAction;
    this.sayHiItem = sayHiItem;
    this.sayHiState = sayHiState;
    this.settingItem = settingItem;
    this.teamItem = teamItem;
    this.tvArrowEditProfile = tvArrowEditProfile;
    this.tvEditProfile = tvEditProfile;
    this.tvRewardTaskTip = tvRewardTaskTip;
    this.tvSayHiTip = tvSayHiTip;
    this.unreadFansPop = unreadFansPop;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
    this.verifyCenterItem = verifyCenterItem;
    this.verifyState = verifyState;
    this.viewMelmeRaDot = viewMelmeRaDot;
    this.viewGuideCompleteInfo = viewGuideCompleteInfo;
    this.viewGuideVerifyCenter = viewGuideVerifyCenter;
    this.viewMoneyArea = viewMoneyArea;
    this.visitorCountTv = visitorCountTv;
    this.visitorTag = visitorTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast, so callers get a ConstraintLayout
    // rather than a bare View.
    return root;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root element, so that
    // element's layout_ attributes are dropped. Whoever later adds the root to a container must
    // supply the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching, because LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the layout's own
    // root. A non-null parent still supplies LayoutParams for the root element.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is attached before bind runs, so if bind then throws, the
    // root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflating and binding an existing view apply the same checks.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids and does not check which layout produced
   * it. A root from another layout passes as long as every id resolves to a view of the declared
   * type and the root itself is a ConstraintLayout.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception
    // naming its id.
    int id;
    // The only way out of this block that skips the throw is the return at its end. Every break
    // jumps to the code after the block, so that code runs only when a lookup has failed.
    missingId: {
      // id is set before each lookup rather than after it, so at any break it already holds the id
      // of the view that was not found.
      id = AppResources.IdRes.badgeVisitor;
      // findChildViewById returns null when no match is found. Its result is cast to the declared
      // type at this assignment, so a view of the wrong type under this id throws
      // ClassCastException rather than breaking out.
      TextView badgeVisitor = ViewBindings.findChildViewById(rootView, id);
      if (badgeVisitor == null) {
        break missingId;
      }

      id = AppResources.IdRes.balanceCountTv;
      TextView balanceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceCountTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.balanceItem;
      ConstraintLayout balanceItem = ViewBindings.findChildViewById(rootView, id);
      if (balanceItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.barrier_money_bottom;
      Barrier barrierMoneyBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierMoneyBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.barrier_reward_and_card_bag;
      Barrier barrierRewardAndMelmeRa = ViewBindings.findChildViewById(rootView, id);
      if (barrierRewardAndMelmeRa == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautyItem;
      LinearLayout beautyItem = ViewBindings.findChildViewById(rootView, id);
      if (beautyItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.beautySettingState;
      TextView beautySettingState = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingState == null) {
        break missingId;
      }

      id = AppResources.IdRes.melmeRaItem;
      LinearLayout melmeRaItem = ViewBindings.findChildViewById(rootView, id);
      if (melmeRaItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.clFans;
      ConstraintLayout clFans = ViewBindings.findChildViewById(rootView, id);
      if (clFans == null) {
        break missingId;
      }

      id = AppResources.IdRes.clVisitor;
      ConstraintLayout clVisitor = ViewBindings.findChildViewById(rootView, id);
      if (clVisitor == null) {
        break missingId;
      }

      id = AppResources.IdRes.fansCountTv;
      TextView fansCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.fansTag;
      TextView fansTag = ViewBindings.findChildViewById(rootView, id);
      if (fansTag == null) {
        break missingId;
      }

      // If the layout lacked fl_new_task, the twelve lookups above would succeed, this one would
      // return null, and the message would carry fl_new_task's name. No later id is checked, so a
      // second missing id further down stays unreported until this one exists.
      id = AppResources.IdRes.fl_new_task;
      FrameLayout flNewTask = ViewBindings.findChildViewById(rootView, id);
      if (flNewTask == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_task_guide;
      FrameLayout flTaskGuide = ViewBindings.findChildViewById(rootView, id);
      if (flTaskGuide == null) {
        break missingId;
      }

      id = AppResources.IdRes.followCountTv;
      TextView followCountTv = ViewBindings.findChildViewById(rootView, id);
      if (followCountTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.followTag;
      TextView followTag = ViewBindings.findChildViewById(rootView, id);
      if (followTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.friendCountTv;
      TextView friendCountTv = ViewBindings.findChildViewById(rootView, id);
      if (friendCountTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.friendTag;
      TextView friendTag = ViewBindings.findChildViewById(rootView, id);
      if (friendTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.genderAgeBadge;
      VerifyBadge genderAgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeBadge == null) {
        break missingId;
      }

      id = AppResources.IdRes.goddessLevelItem;
      LinearLayout goddessLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (goddessLevelItem == null) {
        break missingId;
      }

      // The id is group_sign_new_task, yet the result is cast to Barrier. A Group placed under
      // this id would fail here with ClassCastException.
      id = AppResources.IdRes.group_sign_new_task;
      Barrier groupSignNewTask = ViewBindings.findChildViewById(rootView, id);
      if (groupSignNewTask == null) {
        break missingId;
      }

      id = AppResources.IdRes.helpItem;
      LinearLayout helpItem = ViewBindings.findChildViewById(rootView, id);
      if (helpItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeItem;
      ConstraintLayout incomeItem = ViewBindings.findChildViewById(rootView, id);
      if (incomeItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.incomeValue;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItem;
      LinearLayout invitationItem = ViewBindings.findChildViewById(rootView, id);
      if (invitationItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_say_hi_tip;
      ImageView ivSayHiTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHiTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_upload_avatar_camera;
      ImageView ivUploadAvatarCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadAvatarCamera == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_verify_tip;
      ImageView ivVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_edit_profile;
      LinearLayout llEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = AppResources.IdRes.namedVerifyBadge;
      VerifyBadge namedVerifyBadge = ViewBindings.findChildViewById(rootView, id);
      if (namedVerifyBadge == null) {
        break missingId;
      }

      id = AppResources.IdRes.orderManagerItem;
      LinearLayout orderManagerItem = ViewBindings.findChildViewById(rootView, id);
      if (orderManagerItem == null) {
        break missingId;
      }

      // Group and Barrier are ConstraintLayout helpers that sit in the view tree as ordinary
      // children. That is why a plain id lookup finds them.
      id = AppResources.IdRes.portraitCoverGroup;
      Group portraitCoverGroup = ViewBindings.findChildViewById(rootView, id);
      if (portraitCoverGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.portraitCoverUploadGroup;
      Group portraitCoverUploadGroup = ViewBindings.findChildViewById(rootView, id);
      if (portraitCoverUploadGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.portraitUploadCover;
      View portraitUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (portraitUploadCover == null) {
        break missingId;
      }

      id = AppResources.IdRes.portraitUploadCoverMan;
      View portraitUploadCoverMan = ViewBindings.findChildViewById(rootView, id);
      if (portraitUploadCoverMan == null) {
        break missingId;
      }

      id = AppResources.IdRes.portraitUploadState;
      TextView portraitUploadState = ViewBindings.findChildViewById(rootView, id);
      if (portraitUploadState == null) {
        break missingId;
      }

      id = AppResources.IdRes.portraitUploadStateMan;
      TextView portraitUploadStateMan = ViewBindings.findChildViewById(rootView, id);
      if (portraitUploadStateMan == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileBgArea2;
      View profileBgArea2 = ViewBindings.findChildViewById(rootView, id);
      if (profileBgArea2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileBgArea3;
      View profileBgArea3 = ViewBindings.findChildViewById(rootView, id);
      if (profileBgArea3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileBgArea4;
      View profileBgArea4 = ViewBindings.findChildViewById(rootView, id);
      if (profileBgArea4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileBgArea5;
      View profileBgArea5 = ViewBindings.findChildViewById(rootView, id);
      if (profileBgArea5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileBottomSpace;
      Space profileBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileCompleteGroup;
      Group profileCompleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileCompleteGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileCompleteInfoBg;
      View profileCompleteInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (profileCompleteInfoBg == null) {
        break missingId;
      }

      // The id constant ends in GO while the local variable ends in Go. Only the id decides what
      // is found.
      id = AppResources.IdRes.profileCompleteInfoGO;
      TextView profileCompleteInfoGo = ViewBindings.findChildViewById(rootView, id);
      if (profileCompleteInfoGo == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileCompleteInfoTv;
      TextView profileCompleteInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (profileCompleteInfoTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileEdit;
      ImageView profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileHeader;
      SimpleDraweeView profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileLogo;
      ImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = AppResources.IdRes.profileTopSpace;
      Space profileTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (profileTopSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.rewardItem;
      LinearLayout rewardItem = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = AppResources.IdRes.sayHiItem;
      LinearLayout sayHiItem = ViewBindings.findChildViewById(rootView, id);
      if (sayHiItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.sayHiState;
      TextView sayHiState = ViewBindings.findChildViewById(rootView, id);
      if (sayHiState == null) {
        break missingId;
      }

      id = AppResources.IdRes.settingItem;
      LinearLayout settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.teamItem;
      LinearLayout teamItem = ViewBindings.findChildViewById(rootView, id);
      if (teamItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_arrow_edit_profile;
      TextView tvArrowEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowEditProfile == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      // The cast target here is SleTextButton, so a plain TextView under tv_reward_task_tip would
      // fail, although the other tv_ ids need only a TextView.
      id = AppResources.IdRes.tv_reward_task_tip;
      SleTextButton tvRewardTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTaskTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_say_hi_tip;
      TextView tvSayHiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHiTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.unreadFansPop;
      TextView unreadFansPop = ViewBindings.findChildViewById(rootView, id);
      if (unreadFansPop == null) {
        break missingId;
      }

      id = AppResources.IdRes.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.verifyCenterItem;
      LinearLayout verifyCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (verifyCenterItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.verifyState;
      TextView verifyState = ViewBindings.findChildViewById(rootView, id);
      if (verifyState == null) {
        break missingId;
      }

      // Looks up view_card_bag_dot and stores it as viewMelmeRaDot, the field name used from here
      // on.
      id = AppResources.IdRes.view_card_bag_dot;
      View viewMelmeRaDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMelmeRaDot == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_guide_complete_info;
      View viewGuideCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideCompleteInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_guide_verify_center;
      View viewGuideVerifyCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideVerifyCenter == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_money_area;
      View viewMoneyArea = ViewBindings.findChildViewById(rootView, id);
      if (viewMoneyArea == null) {
        break missingId;
      }

      id = AppResources.IdRes.visitorCountTv;
      TextView visitorCountTv = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTv == null) {
        break missingId;
      }

      // This is the last of the 74 child lookups. Passing its check means every required child was
      // found.
      id = AppResources.IdRes.visitorTag;
      TextView visitorTag = ViewBindings.findChildViewById(rootView, id);
      if (visitorTag == null) {
        break missingId;
      }

      // Reached only when all 74 lookups returned non-null. The argument order must match the
      // constructor's parameter list exactly, since the types alone do not catch a swap.
      return new FragmentProfileBinding((ConstraintLayout) rootView, badgeVisitor, balanceCountTv,
          balanceItem, barrierMoneyBottom, barrierRewardAndMelmeRa, beautyItem, beautySettingState,
          melmeRaItem, clFans, clVisitor, fansCountTv, fansTag, flNewTask, flTaskGuide,
          followCountTv, followTag, friendCountTv, friendTag, genderAgeBadge, goddessLevelItem,
          groupSignNewTask, helpItem, incomeItem, incomeValue, invitationItem, ivLevel, ivSayHiTip,
          ivSignIn, ivUploadAvatarCamera, ivVerifyTip, llEditProfile, llMoney, namedVerifyBadge,
          orderManagerItem, portraitCoverGroup, portraitCoverUploadGroup, portraitUploadCover,
          portraitUploadCoverMan, portraitUploadState, portraitUploadStateMan, profileBgArea2,
          profileBgArea3, profileBgArea4, profileBgArea5, profileBottomSpace, profileCompleteGroup,
          profileCompleteInfoBg, profileCompleteInfoGo, profileCompleteInfoTv, profileEdit,
          profileHeader, profileLogo, profileTopSpace, rewardItem, rvAction, sayHiItem, sayHiState,
          settingItem, teamItem, tvArrowEditProfile, tvEditProfile, tvRewardTaskTip, tvSayHiTip,
          unreadFansPop, userIdTv, userNameTv, verifyCenterItem, verifyState, viewMelmeRaDot,
          viewGuideCompleteInfo, viewGuideVerifyCenter, viewMoneyArea, visitorCountTv, visitorTag);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing balanceCountTv
    // yields text ending in id/balanceCountTv. It throws Resources.NotFoundException instead if id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding. A caller that must
    // survive a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
