/*
 * Renders a user profile card from a UserCardAttachment: avatar, signature, tag chips laid out by
 * a ConstraintLayout Flow, and a horizontal photo strip. bindProfile stores the profile in
 * userProfile and rebuilds each part; refreshPhotos and onClick later read that field. The strip's
 * nested adapter shows only as many photos as fit across the screen's shorter side and puts a
 * "more" cover on the last cell when photos are cut off. Taps on the card, the strip, a photo or
 * the cover all reach onClick, which routes to "/profile" with the profile's uid.
 */
package com.solrodex.im.cusom;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.archive.FrescoImageLoader;
import app.res.AppResources;
import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.solrodex.im.databinding.ItemImUserCardBinding;
import com.solrodex.im.databinding.ItemUserCardPicBinding;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.zebra.common.model.UserProfile;

import app.attachment.UserCardAttachment;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import java.util.List;
import java.util.Map;

public class UserCardViewHolder extends ChatBaseMessageViewHolder implements View.OnClickListener {

    public ItemImUserCardBinding binding;

    public UserCardViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }
    /**
     * Set by bindProfile even when null; a null value makes onClick do nothing and hides the photo
     * strip on its next refresh.
     */
    public UserProfile userProfile;
    /**
     * Taken from the card binding in the constructor that receives it; refreshImTags uses it
     * without a null check.
     */
    public Flow tagFlow;
    public ArrayMap<String, Integer> tagIdsMap;

    @Override
    public void bindData(ChatMessageBean messageBean, ChatMessageBean prev) {
        // Only UserCardAttachment is handled; any other attachment leaves the card showing what it
        // was last bound with.
        this.currentMessage = messageBean;
        MsgAttachment msgAttachment = messageBean.getMessageData().getMessage().getAttachment();
        if(msgAttachment instanceof UserCardAttachment) {
            bindProfile(((UserCardAttachment)msgAttachment).getProfile());
        }
    }

    /**
     * Builds one chip TextView, adds it to container and returns it; a drawable of -1 means no
     * leading icon.
     */
    public final View createTagView(ViewGroup container, String tag, int drawable) {
        TextView textView = new TextView(container.getContext());
        textView.setBackgroundResource(AppResources.Drawable2.bg_6dp_corner_stroke_ececec);
        if (drawable != -1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
            textView.setCompoundDrawablePadding(DisplayUtil.dpToPxRounded(2));
        }
        int paddingHorizontal = DisplayUtil.dpToPxRounded(7);
        int paddingVertical = DisplayUtil.dpToPxRounded(3);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        textView.setTextColor(container.getResources().getColor(AppResources.Color2.color_999999));
        textView.setText(tag);
        // A fresh id is needed because Flow tracks its views by id, and refreshImTags later finds
        // each chip by that id to remove it.
        textView.setId(View.generateViewId());
        textView.setTextSize(14);
        // The chip must be a child of the ConstraintLayout itself, since a Flow only positions
        // sibling views that it references.
        container.addView(textView);
        return textView;
    }

    public final void refreshImTags(UserProfile profile) {
        // Old chips are removed from the root and the references cleared before new ones are
        // added, so rebinding a reused holder does not duplicate tags.
        int[] ids = tagFlow.getReferencedIds();
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                binding.getRoot().removeView(binding.getRoot().findViewById(ids[i]));
            }
            tagFlow.setReferencedIds(new int[0]);
        }

        Map<String, String> userImTags = profile.getImTags();
        // A null tag map leaves no chips at all, not even the age chip.
        if (userImTags == null) {
            return;
        }

        // Gender 0 gets the female icon and any other value gets the male icon; the chip text is
        // the age.
        tagFlow.addView(createTagView(binding.getRoot(), "" + profile.age,
                profile.gender == 0 ? AppResources.Drawable2.ic_gender_female_gray_999999_16dp : AppResources.Drawable2.ic_gender_male_gray_999999_16dp));

        // Adds one chip per entry, showing the entry's value, in the map's iteration order.
        for (Map.Entry<String, String> item : userImTags.entrySet()) {
            String tag = item.getKey();
            tagFlow.addView(createTagView(binding.getRoot(), item.getValue(), -1));
        }
    }


    public final void refreshPhotos() {
        if (userProfile == null) {
            setPhotoVisible(false);
            return;
        }

        // A null or empty photo list hides the strip, just as a missing profile does.
        List<String> photos = userProfile.getAvailablePhotos(false);
        if (photos == null || photos.isEmpty()) {
            setPhotoVisible(false);
            return;
        }

        setPhotoVisible(true);
        // A new layout manager and adapter are set on every refresh, so nothing carries over from
        // an earlier profile.
        binding.userCardPicRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        PhotoAdapter2 photoAdapter = new UserCardViewHolder.PhotoAdapter2(photos);
        // Each cell is treated as 58dp wide against the shorter screen side minus 48dp; e.g. at
        // density 3 on a 1080px side, (1080-144)/174 gives 5 cells.
        int itemWidth = DisplayUtil.dpToPxRounded(58);
        int screenReal = (DisplayUtil.getScreenMinSide() - DisplayUtil.dpToPxRounded(48));
        int max = screenReal / itemWidth;
        boolean hasMore = false;
        // Seven photos with max 5 sets hasMore, so the adapter shows five cells and covers the
        // last one.
        if (photos.size() > max) {
            hasMore = true;
        }
        photoAdapter.setMaxVisible(max);
        photoAdapter.setHasMore(hasMore);
        binding.userCardPicRv.setAdapter(photoAdapter);
    }



    public final void setPhotoVisible(boolean visible) {
        binding.userCardPicRv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    /**
     * Clicks arriving before any profile is bound, or after a null one, are ignored.
     */
    @Override
    public void onClick(View view) {
        if (userProfile == null) {
            return;
        }
        DefaultUriRequest builder = new DefaultUriRequest(itemView.getContext(), "/profile");
        builder.putExtra("uid", userProfile.uid);
        Router.startUri(builder);
    }

    /**
     * Inner rather than static so its view holders can register the enclosing card holder as their
     * click listener.
     */
    public class PhotoAdapter2 extends RecyclerView.Adapter {
        public final List<String> photos;
        public int maxVisible;
        public boolean hasMore;
        /**
         * Cached by getItemCount so onBindViewHolder can tell which cell is last.
         */
        public int itemCount;

        public PhotoAdapter2(List<String> photos) {
            this.photos = photos;
        }

        public void setMaxVisible(int max) {
            maxVisible = max;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        @Override
        public int getItemCount() {
            // When trimming, the count is maxVisible rather than the photo count; otherwise a null
            // list counts as zero.
            itemCount = hasMore ? maxVisible : photos == null ? 0 : photos.size();
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PhotoAdapter2.PhotoViewHolder vh = (PhotoAdapter2.PhotoViewHolder) holder;
            // Only the final cell gets the cover, and only when photos were trimmed.
            vh.bind(photos.get(position), position == itemCount - 1 && hasMore);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoAdapter2.PhotoViewHolder(ItemUserCardPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {

            public final ItemUserCardPicBinding binding;

            public PhotoViewHolder(ItemUserCardPicBinding b) {
                super(b.getRoot());
                binding = b;
                // The cover is a rounded 8dp rectangle in black at 0x4D alpha, about 30% opacity,
                // laid over the last photo.
                binding.picMoreCover.setBackground(DrawableUtils.createRoundRectShape(0x4D000000, DisplayUtil.dpToPxRounded(8)));
                binding.picIv.setOnClickListener(UserCardViewHolder.this);
                binding.picMoreCover.setOnClickListener(UserCardViewHolder.this);
            }

            /**
             * Loads the photo with the default cover as placeholder and shows or hides the "more"
             * overlay.
             */
            public void bind(String url, boolean lastWithMore) {
                FrescoImageLoader.forView(binding.picIv)
                        .placeholder(AppResources.Drawable2.default_user_cover)
                        .load(url);
                binding.picMoreCover.setVisibility(lastWithMore ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void setSignatureVisible(boolean visible) {
        binding.userCardSignature.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The profile is stored before the null check, so a null profile clears the field but leaves
     * the views as they were.
     */
    public final void bindProfile(UserProfile profile) {
        this.userProfile = profile;
        if (profile == null) {
            return;
        }

        // The card background is white on the alternate channel and light gray otherwise, with
        // 12dp corners.
        binding.getRoot().setBackgroundDrawable(DrawableUtils.createRoundRectShape(ChannelHelper.INSTANCE.isAlternateChannel()? Color.WHITE : BaseApplication.getInstance().getColor(AppResources.Color2.color_f5f5f5), DisplayUtil.dpToPxRounded(12)));

        FrescoImageLoader.forView(binding.userCardPortrait)
                .placeholder(AppResources.Drawable2.default_user_cover)
                .load(profile.getAvatar());
        binding.userCardSignature.setText(profile.signature);
        setSignatureVisible(!TextUtils.isEmpty(profile.signature));
        // userProfile is the same object as profile at this point.
        refreshImTags(userProfile);
        // Must run after userProfile is assigned, since refreshPhotos reads the field rather than
        // taking a parameter.
        refreshPhotos();
    }



    /**
     * The only constructor that sets binding and tagFlow, both of which bindProfile and the
     * refresh methods dereference.
     */
    public UserCardViewHolder(ItemImUserCardBinding b) {
        super(b.getRoot());
        binding = b;
        tagFlow = binding.userCardTagFlow;
        binding.getRoot().setOnClickListener(this);
        // The strip itself also opens the profile, besides the card root and each photo cell.
        binding.userCardPicRv.setOnClickListener(this);
    }

    @Override
    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {

    }
}
