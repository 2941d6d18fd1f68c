/*
 * Bottom-sheet card that shows another user's profile, with follow, block and report actions. The
 * caller must hand in a UserInfo through setUserInfo before the view is created; otherwise
 * onViewCreated returns early and nothing is bound or registered. onViewCreated loads the
 * portrait, wires the follow button and asks the router-provided UserRepository for fresh user
 * data, whose callback replaces mOppositeUserInfo and runs refreshUi to fill the text fields and
 * the photo row. Follow state is also kept in step through EventBus FollowEvents. The "more"
 * button toggles a ReportPopup anchored above it, and onDestroyView cancels the pending request,
 * dismisses the popup and unregisters from the bus.
 */
package com.zebra.p2p.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdeza.widget.ResourceIds;
import com.ixdeza.widget.dialog.BaseBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zebra.common.model.UserInfo;
import com.zebra.p2p.databinding.ItemUserCardPicBinding;
import com.zebra.p2p.databinding.P2pUserCardBinding;
import app.res.AppResources;
import com.zebra.common.resource.ZbConfirmDialog;

import popup.ReportPopup;

import app.p2p.R2;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DrawableUtils;
import app.util.DisplayUtil;

import org.greenrobot.eventbus.ThreadMode;

import app.archive.FrescoImageLoader;

import rx.Subscription;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import event.Events;

import org.greenrobot.eventbus.Subscribe;

import app.chat.Callback2;
import app.chat.UserRepository;

import app.support.EventBusHelper;

import app.toast.CustomToast;

public class ZbP2pUserCardBottomSheet extends BaseBottomSheet {

    /**
     * Set in onCreateView and read by every UI method, so those methods only work once the view
     * has been inflated.
     */
    private P2pUserCardBinding mBinding;
    /**
     * Starts as the object passed to setUserInfo, is replaced wholesale by the requestUserInfo
     * result, and has its isFollow changed in place by onEvent.
     */
    private UserInfo mOppositeUserInfo;
    private UserRepository mUserService;
    /**
     * Kept so onDestroyView can unsubscribe, so a late response cannot run refreshUi against a
     * destroyed binding.
     */
    private Subscription mUserInfoRequest;
    /**
     * Holds the popup most recently built by showTipPopupWindow; dismissPopup leaves the reference
     * in place, and only the root touch listener resets it to null.
     */
    private ReportPopup mReportPop;
    /**
     * Fade-in animation of the popup content, cancelled when that content detaches from its
     * window.
     */
    private ViewPropertyAnimator mPopAnimate;
    /**
     * Block confirmation dialog; blockUser dismisses one that is still showing before it builds a
     * replacement.
     */
    private ZbConfirmDialog mZbConfirmDialog;

    /**
     * Must be called before the sheet's view is created, because onViewCreated reads this value
     * once and bails out on null.
     */
    public void setUserInfo(UserInfo userInfo) {
        mOppositeUserInfo = userInfo;
    }

    @Override
    public int getTheme() {
        return ResourceIds.WidgetStyleIds.Translucent_BottomSlideDialog_NoPaddingBottom;
    }

    /**
     * Turning off hideable stops the user from dragging the sheet down to close it.
     */
    @Override
    public void onBehavior(BottomSheetBehavior<View> behavior) {
        super.onBehavior(behavior);
        if (null != behavior) {
            behavior.setHideable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = P2pUserCardBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public boolean fullScreen() {
        return false;
    }

    @Override
    public boolean keepLayoutStable() {
        return false;
    }

    @Override
    public boolean hideNavigationBar() {
        return true;
    }

    /**
     * A dim amount of 0 leaves the screen behind the sheet undarkened.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (null != dialog.getWindow()) {
            dialog.getWindow().setDimAmount(0f);
        }
        return dialog;
    }

    /**
     * Cancels the user-info request, closes the popup and stops receiving FollowEvents, so no
     * callback touches views after they are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUserInfoRequest != null && !mUserInfoRequest.isUnsubscribed()) {
            mUserInfoRequest.unsubscribe();
        }
        dismissPopup();
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread so it can update the button directly; events for any uid other
     * than the shown user's are ignored, and a followed flag maps to isFollow 1, otherwise 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.FollowEvent event) {
        if (mOppositeUserInfo != null && event.uid == mOppositeUserInfo.uid) {
            mOppositeUserInfo.isFollow = event.followed ? 1 : 0;
            updateFollowBtn(mOppositeUserInfo.isFollow != 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null == mOppositeUserInfo) {
            return;
        }

        // registerIfAbsent avoids a second registration when the view is recreated without
        // onDestroyView having unregistered.
        EventBusHelper.registerIfAbsent(this);

        // If the router throws, the exception is only printed and mUserService stays null, which
        // turns off both the follow click and the info request.
        try {
            mUserService = Router.getService(UserRepository.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or null portrait URL falls back to loading the placeholder drawable itself as
        // the image.
        if (TextUtils.isEmpty(mOppositeUserInfo.getPortrait())) {
            FrescoImageLoader.forView(mBinding.userCardPortrait)
                      .placeholder(AppResources.Drawables.default_user_cover_corner_12dp)
                      .loadResource(AppResources.Drawables.default_user_cover_corner_12dp);
        } else {
            FrescoImageLoader.forView(mBinding.userCardPortrait)
                      .placeholder(AppResources.Drawables.default_user_cover_corner_12dp)
                      .loadUrl(mOppositeUserInfo.getPortrait());
        }

        // The uid is captured once, so follow, unfollow and the info request all use the id of the
        // user passed in, even after mOppositeUserInfo is replaced.
        long uid = mOppositeUserInfo.getUid();
        // The click picks follow or unfollow from the current isFollowed() and redraws the button
        // at once, without waiting for the repository.
        mBinding.userCardFollow.setOnClickListener(v -> {
            dismissPopup();
            if (mUserService != null) {
                if (mOppositeUserInfo.isFollowed()) {
                    mUserService.unfollow(uid);
                    updateFollowBtn(false);
                } else {
                    mUserService.follow(uid);
                    updateFollowBtn(true);
                }
            }
        });

        // The returned Subscription is stored for cancellation; on success the whole user object
        // is swapped and the card is redrawn from it.
        if (mUserService != null) mUserInfoRequest = mUserService.requestUserInfo(uid, new Callback2<UserInfo>() {
            @Override
            public void onCallback(UserInfo data) {
                mOppositeUserInfo = data;
                refreshUi();
            }
        });

        // On ACTION_DOWN anywhere on the sheet, an open popup is closed and dropped; returning
        // false leaves the touch unconsumed for the views underneath.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mReportPop != null) {
                    mReportPop.dismiss();
                    mReportPop = null;
                }
                return false;
            }
        });

    }


    /**
     * Called only from the requestUserInfo callback, so the name, age, height, signature and
     * photos appear only after that response arrives.
     */
    private void refreshUi() {
        if (mOppositeUserInfo == null) {
            return;
        }

        updateFollowBtn(mOppositeUserInfo.isFollowed());

        mBinding.userName.setText(mOppositeUserInfo.getNick());
        // Age and height are shown with unit suffixes appended to the raw numbers, and the gender
        // icon is chosen from isMan().
        mBinding.userCardAge.setText(mOppositeUserInfo.age + "岁");
        mBinding.userCardAge.setCompoundDrawablesWithIntrinsicBounds(
                mOppositeUserInfo.isMan() ? AppResources.Drawables.ic_gender_male_gray_999999_16dp :
                        AppResources.Drawables.ic_gender_female_gray_999999_16dp, 0, 0, 0);

        mBinding.userCardConstellation.setText(mOppositeUserInfo.constellation);
        mBinding.userCardHeight.setText(mOppositeUserInfo.height + "CM");
        // The signature text is always set, but its icon is hidden when the signature is null or
        // empty.
        boolean hasSignature = !TextUtils.isEmpty(mOppositeUserInfo.signature);
        mBinding.userCardSignature.setText(mOppositeUserInfo.signature);
        mBinding.userCardSignatureIv.setVisibility(hasSignature ? View.VISIBLE : View.GONE);
        // Acts as a toggle: while the popup is showing the click only closes it; otherwise a new
        // popup is built and shown.
        mBinding.userCardMore.setOnClickListener(v -> {
            if (mReportPop != null && mReportPop.isShowing()) {
                dismissPopup();
                return;
            }
            showTipPopupWindow(mBinding.userCardMore);
        });

        processPhotoList();
    }

    /**
     * Hides the photo row when no photos are available; otherwise it sizes the row and tells the
     * adapter how many items to show and whether to mask the last one.
     */
    private void processPhotoList() {
        if (null == mOppositeUserInfo) {
            return;
        }
        List<String> availablePhotos = mOppositeUserInfo.getAvailablePhotos(false);
        if (availablePhotos == null || availablePhotos.isEmpty()) {
            mBinding.userCardPicRv.setVisibility(View.GONE);
            return;
        }
        mBinding.userCardPicRv.setVisibility(View.VISIBLE);
        mBinding.userCardPicRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        PhotoAdapter adapter = new PhotoAdapter(availablePhotos);
        // as many thumbnails as fit in one row; the last one gets a "more" mask when photos overflow
        final int MORE_ILL_WIDTH = DisplayUtil.dpToPxRounded(58);
        // Example: if the screen value is 1080 px at density 3, 58dp is 174 px and 48dp is 144 px,
        // so the usable width is 936 and 936 / 174 = 5 thumbnails; with 7 photos showMore is true
        // and only 5 are bound.
        final int screenValidWidth = DisplayUtil.getScreenSize(true) - DisplayUtil.dpToPxRounded(48);
        int maxVisibleCount = screenValidWidth / MORE_ILL_WIDTH;
        boolean showMore = availablePhotos.size() > maxVisibleCount;
        adapter.setMaxVisibleCount(maxVisibleCount);
        adapter.setShowMore(showMore);
        mBinding.userCardPicRv.setAdapter(adapter);
    }

    /**
     * Sets the label and background for the followed or unfollowed state; shared by the click
     * handler, onEvent and refreshUi.
     */
    private void updateFollowBtn(boolean followed) {
        mBinding.userCardFollow.setText(followed ? "已关注" : "关注");
        mBinding.userCardFollow.setBackgroundResource(followed ? AppResources.Drawables.bg_8dp_corner_stroke_666666
                                                  : AppResources.Drawables.bg_corner_8dp_fd4085_c557ff);
    }

    /**
     * Leaves mReportPop non-null, so a later isShowing() check on the dismissed popup returns
     * false.
     */
    private void dismissPopup() {
        if (mReportPop != null) {
            mReportPop.dismiss();
        }
    }

    /**
     * Builds a new popup on each call and places it horizontally centred over the anchor, with its
     * bottom at the anchor's top, using window coordinates. Example: anchor x 900, width 60, popup
     * 200 by 120, anchor y 400 gives x 900 - 100 + 30 = 830 and y 400 - 120 = 280.
     */
    public void showTipPopupWindow(View anchorView) {
        int[] tempLoc = new int[2];
        anchorView.getLocationInWindow(tempLoc);
        int anchorLocationX = tempLoc[0];
        int anchorLocationY = tempLoc[1];
        ReportPopup.ReportPopupBuilder builder = new ReportPopup.ReportPopupBuilder(getContext(), R2.Layout2.popup_report);
        mReportPop = builder.build();
        int popupWidth = 0;
        int popupHeight = 0;
        View contentView = mReportPop.getContentView();
        if (null != contentView) {
            // The content starts fully transparent and becomes visible only through the fade
            // started after its first layout.
            contentView.setAlpha(0f);
            contentView.measure(
                    -1,
                    -1);
            // 获取测量后的宽高
            popupHeight = contentView.getMeasuredHeight();
            popupWidth = contentView.getMeasuredWidth();
        }
        int anchorWidth = anchorView.getWidth();
        mReportPop.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                anchorLocationX - (popupWidth / 2) + (anchorWidth / 2),
                anchorLocationY - popupHeight);
        mReportPop.setOutsideTouchable(false);
        if (contentView != null) {
            // A tap on the popup body closes it, while the two buttons run the block and report
            // flows, each of which closes the popup first.
            contentView.setOnClickListener(v -> dismissPopup());
            contentView.findViewById(R2.Id.blockBtn).setOnClickListener(v -> blockUser());
            contentView.findViewById(R2.Id.reportBtn).setOnClickListener(v -> reportUser());
            // Runs once, because it removes itself: it starts a 300 ms fade-in, then repositions
            // the popup using the laid-out width and height, because the size measured before
            // showing may differ.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mPopAnimate = contentView.animate();
                    mPopAnimate.alpha(1f).setDuration(300).start();

                    int[] popupLoc = new int[2];
                    View popupContentView = mReportPop.getPopupView();
                    popupContentView.getLocationOnScreen(popupLoc);
                    int popupWidth = contentView.getWidth();
                    int popupHeight = contentView.getHeight();
                    mReportPop.update(
                            anchorLocationX - (popupWidth / 2) + (anchorWidth / 2),
                            anchorLocationY - popupHeight,
                            popupWidth,
                            popupHeight);
                    popupContentView.postInvalidate();
                }
            });
            // Cancelling the fade when the content leaves the window stops the animation from
            // running on a detached view; the listener also removes itself.
            contentView.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() {

                }

                @Override
                public void onWindowDetached() {
                    contentView.getViewTreeObserver().removeOnWindowAttachListener(this);
                    if (mPopAnimate != null) {
                        mPopAnimate.cancel();
                    }
                }
            });
        }
    }

    /**
     * Opens the "/report_user" route with the shown user's uid as an extra; it does nothing while
     * no user is set.
     */
    private void reportUser() {
        if (mOppositeUserInfo == null) {
            return;
        }
        dismissPopup();
        DefaultUriRequest request = new DefaultUriRequest(getContext(), "/report_user");
        request.putExtra("uid", mOppositeUserInfo.getUid());
        Router.startUri(request);
    }

    /**
     * Only a dialog that is still showing is dismissed first; the last visibility setter called
     * wins, so the cancel button is shown next to the confirm button.
     */
    private void blockUser() {
        dismissPopup();

        if (null != mZbConfirmDialog && mZbConfirmDialog.getDialog() != null && mZbConfirmDialog.getDialog().isShowing()) {
            mZbConfirmDialog.dismissAllowingStateLoss();
        }
        mZbConfirmDialog = new ZbConfirmDialog();
        mZbConfirmDialog.setCancelButtonVisible(false)
                        .setTitleVisible(true)
                        .setTitle("温馨提示")
                        .setMessage("拉黑后将不会收到对方发来的消息，可在【我的】-【设置】-【黑名单】中解除。是否确认？")
                        .setMessageVisible(true)
                        .setCancelButtonText("取消")
                        .setCancelButtonVisible(true)
                        .setConfirmButtonText("拉黑")
                        .setConfirmButtonVisible(true);
        mZbConfirmDialog.setOnConfirmDialogListener(new ZbConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel() {
                ZbConfirmDialog.OnConfirmDialogListener.super.onCancel();
            }

            @Override
            public void onClose() {
                ZbConfirmDialog.OnConfirmDialogListener.super.onClose();
            }

            // Confirming shows a toast, then closes both the dialog and this sheet.
            @Override
            public void onConfirm() {
                new CustomToast(getContext(), "对方已被拉黑").show();
                mZbConfirmDialog.dismissAllowingStateLoss();
                dismissAllowingStateLoss();
            }
        });
        // Hosted by the child fragment manager, so the dialog belongs to this sheet.
        mZbConfirmDialog.show(getChildFragmentManager(), "block_dialog");
    }

    /**
     * Inner class bound to the photo list; it shows either every photo or, when showMore is set,
     * only the first maxVisibleCount photos.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        public final List<String> photos;
        public int maxVisibleCount;
        public boolean showMore;
        /**
         * Stores the last count returned by getItemCount, which onBindViewHolder uses to find the
         * final position.
         */
        public int cachedItemCount;

        public PhotoAdapter(List<String> photos) {
            this.photos = photos;
        }

        public void setMaxVisibleCount(int maxVisibleCount) {
            this.maxVisibleCount = maxVisibleCount;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        @Override
        public int getItemCount() {
            // Example: with 7 photos, maxVisibleCount 5 and showMore set, the count is 5; without
            // showMore it is the list size, or 0 for a null list.
            int itemCount = showMore ? maxVisibleCount : (photos == null ? 0 : photos.size());
            cachedItemCount = itemCount;
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            PhotoViewHolder photoVh = (PhotoViewHolder) viewHolder;
            // The "more" mask goes only on the last position, and only when showMore is set; with
            // a count of 5 that is position 4.
            photoVh.bindPhoto(photos.get(position), position == cachedItemCount - 1 && showMore);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoViewHolder(ItemUserCardPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public final ItemUserCardPicBinding binding;

            public PhotoViewHolder(ItemUserCardPicBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
                // Gives the mask a translucent black background with 8dp rounded corners, once per
                // holder.
                itemBinding.picMoreCover.setBackground(DrawableUtils.createRoundRectShape(0x4D000000, DisplayUtil.dpToPxRounded(8)));
            }

            /**
             * Sets the mask's visibility on every bind, because recycled holders would otherwise
             * keep the state from their previous position.
             */
            public void bindPhoto(String item, boolean showMore) {
                FrescoImageLoader.forView(binding.picIv)
                           .placeholder(AppResources.Drawables.default_user_cover)
                           .loadUrl(item);
                binding.picMoreCover.setVisibility(showMore ? View.VISIBLE : View.GONE);
            }
        }
    }

}
