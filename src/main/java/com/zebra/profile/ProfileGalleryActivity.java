/*
 * Shows a profile's photos one per page in a horizontal pager. The screen is opened by route, with
 * the photo list, a start index and flags passed as intent extras and the user info read from
 * LargeTransactionCache. onCreate must run setupPager before refreshPhotos, because refreshPhotos
 * uses the adapter that setupPager creates; with no photos the screen closes before either runs. A
 * page callback keeps the "n / total" label current and, when right_to_profile was set, routes to
 * the profile on a further swipe past the last page. Tapping a photo closes the screen. The call
 * methods run a chain of gates that ends either in recharge or in a permission request followed by
 * the call dispatch route.
 */
package com.zebra.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.archive.FeatureGate;
import app.archive.PermissionRequester;
import app.archive.PluginGate;
import app.archive.VerifyChecker;
import app.chat.UserRepository;
import app.log.Logger;
import app.res.AppResources;
import app.support.AesUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.common.model.UserInfo;
import com.zebra.profile.databinding.ActivityProfileGalleryBinding;
import com.zebra.profile.gallery.PhotoAdapter;
import com.zebra.profile.model.ProfileMedia;

import com.sankuai.waimai.router.annotation.RouterUri;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import java.util.ArrayList;
import java.util.List;

@RouterUri(path = "/profile_gallery")
public class ProfileGalleryActivity
        extends AppCompatActivity {

    public ActivityProfileGalleryBinding binding;

    public List<ProfileMedia> photos;
    public UserInfo userInfo;
    public PhotoAdapter adapter;
    public int photoIndex;
    public long uid;
    public boolean isSelf;

    public ViewPager2.OnPageChangeCallback pageChangeCallback;



    /**
     * Comes from the right_to_profile extra, false by default; it enables the route to /profile
     * from the last page.
     */
    public boolean rightToProfile;

    public UserRepository userRepository;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // With no "uid" extra, uid falls back to AesUtils.getCurrentUid(). isSelf compares
        // against that same value, so a missing extra makes isSelf true.
        uid = intent.getLongExtra("uid", AesUtils.getCurrentUid());
        photoIndex = intent.getIntExtra("photo_index", 0);
        rightToProfile = intent.getBooleanExtra("right_to_profile", false);

        photos = intent.getParcelableArrayListExtra("photo_list");
        userInfo = LargeTransactionCache.getInstance().getFromIntent(intent);

        if (photos == null || photos.isEmpty()) {
            finish();
            return;
        }

        ImmersionBar.with(this).statusBarColor(AppResources.Color2.black).statusBarDarkFont(false).init();

        isSelf = uid == AesUtils.getCurrentUid();
        setupPager();
        refreshPhotos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binding.profileGallery.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    public final void refreshPhotos() {
        if (photos == null || photos.isEmpty()) return;

        adapter.refresh(photos);
        // With 4 photos, photoIndex 0 jumps to the first page without animation and shows "1 / 4";
        // photoIndex 4 or more skips both steps.
        if (photoIndex < photos.size()) {
            binding.profileGallery.setCurrentItem(photoIndex, false);
            binding.tvIndex.setText((photoIndex + 1) + " / " + photos.size());
        }

    }

    public final void setupPager() {
        binding.profileGallery.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to three pages on each side of the current one created, so nearby photos are
        // ready when swiped to.
        binding.profileGallery.setOffscreenPageLimit(3);
        adapter = new PhotoAdapter();
        adapter.setListener(this::onPhotoClicked);

        binding.profileGallery.setAdapter(adapter);

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            private boolean atLastPage;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // 已停在最后一页时再次滑动才跳转
                if (atLastPage && position == adapter.getItemCount() - 1) {
                    if (rightToProfile) {
                        DefaultUriRequest builder = new DefaultUriRequest(ProfileGalleryActivity.this, "/profile");
                        builder.putExtra("uid", uid);
                        Router.startUri(builder);
                    }
                }

                // Updated after the check, so the callback that first reaches the last page does
                // not route. For example, with 3 photos, settling on index 2 only sets this to
                // true, and a later scroll event still at index 2 starts /profile.
                atLastPage = position == adapter.getItemCount() - 1;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tvIndex.setText((position + 1) + " / " + photos.size());
            }
        };
        binding.profileGallery.registerOnPageChangeCallback(pageChangeCallback);
    }



    /**
     * Any photo tap closes the gallery; the tapped media is not used.
     */
    private void onPhotoClicked(ProfileMedia media) {
        finish();
    }

    public final void showEmptyState() {

    }

    public final void prepareAvatarList() {
        try {
            if (userInfo == null) {
                showEmptyState();
                return;
            }
            List<String> avatars = new ArrayList<>();
            String avatar = userInfo.getAvatar();
            String myAvatar = Router.getService(UserRepository.class).getCurrentUser().getAvatar();
            avatars.add(avatar);
            avatars.add(myAvatar);
            avatars.add(avatar);
            avatars.add(myAvatar);
            avatars.add(avatar);
            avatars.add(myAvatar);

        } catch (Exception e) {
            showEmptyState();
            Logger.logException(e);
        }
    }

    /**
     * A true result lets the call go ahead; false sends the user to recharge, as startVoiceCall
     * and startVideoCall show.
     */
    public final boolean canAffordCall(int price, boolean inIsVoice, boolean inIsVideo) {
        return FeatureGate.isEnabled(price, false, inIsVoice, inIsVideo);
    }

    public final void applyCallPrices(int free, int discount) {
    }

    /**
     * Reads userInfo.uid, so callers must have checked userInfo for null first, as both call
     * starters do.
     */
    public final void openRecharge(String source) {
        DefaultUriRequest builder = new DefaultUriRequest(this, "/recharge");
        builder.putExtra("from", source);
        builder.putExtra("sessionID", userInfo.uid);
        Router.startUri(builder);
    }

    public PermissionRequester<ProfileActivity> permissionRequester;

    /**
     * callType 1 is used for voice and 2 for video; only 2 passes true to requestCallPermissions.
     * The requester is stored in a field, replacing any earlier one.
     */
    public final void requestCall(final int callType) {
        permissionRequester = new PermissionRequester<>();
        permissionRequester.requestCallPermissions(this, callType == 2, which -> onCallResult(callType, which));
    }

    private void onCallResult(int callType, int result) {
        startP2pDispatch(callType);
    }

    /**
     * Fetches UserRepository lazily and reads both minute counts from the current user. Any
     * exception, such as a missing current user, is logged, and applyCallPrices is then not
     * called.
     */
    public final void loadCallPrices() {
        try {
            if (userRepository == null) {
                userRepository = Router.getService(UserRepository.class);
            }
            int freeMinutes = userRepository.getCurrentUser().videoFreeMinutes;
            int discountMinutes = userRepository.getCurrentUser().oneDiscountMinutes;
            applyCallPrices(freeMinutes, discountMinutes);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Reached from the permission callback, so it checks userInfo and verification again before
     * routing. It sends the uid from the intent, not userInfo.uid.
     */
    public final void startP2pDispatch(int callType) {
        if (userInfo == null) return;
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) return;

        DefaultUriRequest builder = new DefaultUriRequest(this, "/p2p_dispatch");
        builder.putExtra("uid", uid);
        builder.putExtra("dispatch_to", 2);
        builder.putExtra("calling_type", callType);
        builder.start();
    }

    /**
     * The gates run in order, and each one that trips returns silently, except affordability,
     * which opens recharge tagged "voice_call".
     */
    public final void startVoiceCall() {
        if (PluginGate.isPluginAvailable(this)) return;
        if (userInfo == null) return;
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) return;

        if (!canAffordCall(userInfo.voicePrice,
                true,
                false)) {
            openRecharge("voice_call");
            return;
        }
        requestCall(1);
    }

    /**
     * Same chain as startVoiceCall, but with the video price, a "video_call" recharge tag and call
     * type 2.
     */
    public final void startVideoCall() {
        if (PluginGate.isPluginAvailable(this)) return;
        if (userInfo == null) return;
        if (!VerifyChecker.checkVerified(getSupportFragmentManager())) return;

        if (!canAffordCall(userInfo.videoPrice,
                false,
                true)) {
            openRecharge("video_call");
            return;
        }
        requestCall(2);
    }
}
