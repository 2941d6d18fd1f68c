/*
 * Shows a chat message carrying a UserCardAttachment as a profile card with gender and age, height
 * and weight, location and a horizontal photo strip. Any tap on the card or its photos opens the
 * "/profile" route with the profile's uid. bindData pulls the attachment's profile and hands it to
 * bindProfile, which stores it in userProfile, fills the text views and then calls refreshPhotos
 * to build a PhotoAdapter. onClick and refreshPhotos both read userProfile, so they only act after
 * bindProfile has stored a non-null profile. The binding field and the click listeners are set
 * only by the constructor that takes ItemImUserCard1Binding.
 */
package com.solrodex.im.cusom;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.solrodex.im.R;
import com.solrodex.im.databinding.ItemImUserCard1Binding;
import com.solrodex.im.databinding.ItemUserCardPicBinding;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.zebra.common.model.UserProfile;

import app.attachment.UserCardAttachment;
import app.archive.FrescoImageLoader;
import app.recommend.ui.DebouncedClickListener;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.List;

/**
 * 用户名片ViewHolder.
 */
public class UserCardViewHolder1 extends ChatBaseMessageViewHolder implements View.OnClickListener {
    /**
     * Card layout views, read by every bind and refresh method.
     */
    public ItemImUserCard1Binding binding;
    public Flow tagFlow;
    /**
     * Last profile passed to bindProfile. It is null until then, or after a null profile; while
     * null, onClick does nothing and refreshPhotos hides the photo section.
     */
    public UserProfile userProfile;
    public ArrayMap<String, Integer> viewIds;

    /**
     * Passes the chat-kit base binding to the parent class; this path leaves binding null and
     * registers no click listeners.
     */
    public UserCardViewHolder1(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    /**
     * Registers this holder as the click listener of the card root and of the photo list, so a tap
     * on either reaches onClick.
     */
    public UserCardViewHolder1(ItemImUserCard1Binding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.getRoot().setOnClickListener(this);
        this.binding.userCardPicRv.setOnClickListener(this);
    }

    /**
     * This payload overload binds nothing; card content comes only from the two-argument overload.
     */
    @Override
    public void bindData(ChatMessageBean messageBean, int position, @NonNull List<?> payload) {

    }


    /**
     * Records the message as currentMessage, then binds only when the attachment is a
     * UserCardAttachment. Any other attachment leaves userProfile and the views as they were, and
     * lastMessage is not read.
     */
    @Override
    public void bindData(ChatMessageBean messageBean, ChatMessageBean lastMessage) {
        currentMessage = messageBean;
        MsgAttachment attachment = messageBean.getMessageData().getMessage().getAttachment();
        if (attachment instanceof UserCardAttachment) {
            UserCardAttachment userCardAttachment = (UserCardAttachment) attachment;
            bindProfile(userCardAttachment.getUserProfile());
        }

    }

    /**
     * Builds a 14sp grey text tag on a rounded outline background, padded 7dp horizontally and 3dp
     * vertically. It gives the tag a fresh view id, adds it to parent and returns it.
     */
    public final View createTextTag(ViewGroup parent, String content, int drawableId) {
        TextView textView = new TextView(parent.getContext());
        textView.setBackgroundResource(base.R.drawable.bg_6dp_corner_stroke_ececec);
        // -1 means no icon; any other value is drawn at the start of the text with 2dp spacing.
        if (drawableId != -1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
            textView.setCompoundDrawablePadding(DisplayUtil.dpToPxRounded(2));
        }
        int px7 = DisplayUtil.dpToPxRounded(7);
        int px3 = DisplayUtil.dpToPxRounded(3);
        textView.setPadding(px7, px3, px7, px3);
        textView.setTextColor(parent.getResources().getColor(base.R.color.color_999999));
        textView.setText(content);
        textView.setId(View.generateViewId());
        textView.setTextSize(14);
        parent.addView(textView);
        return textView;
    }

    /**
     * Inflates the tag button with no parent, so the layout's root layout_ attributes are not
     * applied; addView then gives it the parent's default layout params. It gets a generated id
     * before being added.
     */
    public final View createProfileTagButton(ViewGroup parent, String tag) {
        SleTextButton textButton = (SleTextButton) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_tag_14, null);
        textButton.setText(tag);
        textButton.setId(View.generateViewId());
        parent.addView(textButton);
        return textButton;
    }


    /**
     * Hides the photo list and gallery icon when there is no profile or no photos. Otherwise it
     * builds a new horizontal layout manager and adapter on each call, sized to how many 54dp
     * cells fit across the screen's shorter side less 20dp on each edge.
     */
    public final void refreshPhotos() {
        if (userProfile == null) {
            setPhotoSectionVisible(false);
            return;
        }
        List<String> photos = userProfile.getAvailablePhotos(false);
        if (photos == null || photos.isEmpty()) {
            setPhotoSectionVisible(false);
            return;
        }
        setPhotoSectionVisible(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        binding.userCardPicRv.setLayoutManager(layoutManager);
        PhotoAdapter adapter = new PhotoAdapter(photos);
        int itemW = DisplayUtil.dpToPxRounded(54);
        // Example at density 3 with a 1080px shorter side: a cell is 162px and the margins 120px,
        // so the content is 960px and maxCount is 960 / 162 = 5 by integer division.
        int screenWidthContent = DisplayUtil.getScreenMinSide() - DisplayUtil.dpToPxRounded(20 * 2);
        int maxCount = screenWidthContent / itemW;
        // The test is strictly greater: with exactly maxCount photos all are shown and none is
        // covered. With 7 photos and maxCount 5, only 5 cells appear and the last one is covered.
        boolean showMore = photos.size() > maxCount;
        adapter.setMaxCount(maxCount);
        adapter.setShowMore(showMore);
        binding.userCardPicRv.setAdapter(adapter);
    }

    /**
     * The list and the gallery icon always change visibility together.
     */
    public final void setPhotoSectionVisible(boolean visible) {
        binding.userCardPicRv.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.ivProfileGallery.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Every registered view lands here: the card root, the photo list, a photo image or its cover.
     * All of them open the same profile page, and the tap is ignored when no profile is bound.
     */
    @Override
    public void onClick(View v) {
        if (userProfile == null) {
            return;
        }
        DefaultUriRequest routeBuilder = new DefaultUriRequest(itemView.getContext(), "/profile");
        routeBuilder.putExtra("uid", userProfile.uid);
        Router.startUri(routeBuilder);
    }

    /**
     * Shows either all photos or, when showMore is set, only the first maxCount with a dark cover
     * on the last visible cell. Both settings must be made before the adapter is attached.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {
        public final List<String> photos;
        public int maxCount;
        public boolean showMore;
        /**
         * Count returned by the latest getItemCount, which onBindViewHolder uses to find the last
         * visible position.
         */
        public int itemCount;

        public PhotoAdapter(List<String> photos) {
            this.photos = photos;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        @Override
        public int getItemCount() {
            // When showMore is true, maxCount is below the list size, so every position passed to
            // onBindViewHolder is a valid photo index.
            itemCount = showMore ? maxCount : (photos == null ? 0 : photos.size());
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
            String photo = photos.get(position);
            // Example: maxCount 5 with showMore true gives itemCount 5, so only position 4 gets
            // the cover.
            boolean cover = position == itemCount - 1 && showMore;
            viewHolder.bind(photo, cover);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against parent without attaching, so the cell keeps its XML layout params
            // and the RecyclerView adds it itself.
            ItemUserCardPicBinding binding = ItemUserCardPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PhotoViewHolder(binding);
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public final ItemUserCardPicBinding binding;

            public PhotoViewHolder(ItemUserCardPicBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The cover is a translucent black (alpha 0x4D) rounded rectangle with 8dp
                // corners.
                binding.picMoreCover.setBackground(DrawableUtils.createRoundRectShape(0x4D000000, DisplayUtil.dpToPxRounded(8)));
                // Taps on a photo or its cover go to the outer holder's onClick, which opens the
                // profile.
                binding.picIv.setOnClickListener(UserCardViewHolder1.this);
                binding.picMoreCover.setOnClickListener(UserCardViewHolder1.this);
            }

            /**
             * Loads the url through Fresco with the default cover as placeholder, and shows the
             * cover only when asked.
             */
            public void bind(String url, boolean cover) {
                FrescoImageLoader.forView(binding.picIv)
                        .placeholder(base.R.drawable.default_user_cover)
                        .load(url);
                binding.picMoreCover.setVisibility(cover ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Stores the profile before the null check, so a null profile clears userProfile and returns
     * without touching any view. Otherwise it fills each section and finishes with refreshPhotos,
     * which reads the userProfile just set.
     */
    public final void bindProfile(UserProfile profile) {
        this.userProfile = profile;
        if (profile == null) {
            return;
        }
        View root = binding.getRoot();
        // White rounded background with 12dp corners.
        root.setBackgroundDrawable(DrawableUtils.createRoundRectShape(0xffffffff, DisplayUtil.dpToPxRounded(12)));
        // A fresh debounced listener is set on each bind; it forwards to the base class's
        // itemClickListener only when one is set.
        binding.llLocationNoPermissionTip.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View view) {
                super.onDebouncedClick(view);
                if(itemClickListener!=null){
                    itemClickListener.onOpenLocationPermissionClick();
                }
            }
        });
        // Example: a man aged 25 shows "男 25岁"; any profile where isMan() is false shows "女".
        binding.tvGenderAge.setText((userProfile.isMan() ? "男" : "女") + " " + userProfile.age + "岁");
        // 处理身高体重
        String height_weight = "";
        // Either positive value shows the text and its separator dot. Because the space is always
        // added, 170 and 0 give "170cm " and 0 and 55 give " 55kg". Both zero hide the text and
        // the dot.
        if (userProfile.height > 0 || userProfile.weight > 0) {
            binding.tvHeightWeight.setVisibility(View.VISIBLE);
            binding.viewHeightWeightDot.setVisibility(View.VISIBLE);
            height_weight += userProfile.height > 0 ? (userProfile.height + "cm") : "";
            height_weight += " ";
            height_weight += userProfile.weight > 0 ? (userProfile.weight + "kg") : "";
            binding.tvHeightWeight.setText(height_weight);
        } else {
            binding.tvHeightWeight.setVisibility(View.GONE);
            binding.viewHeightWeightDot.setVisibility(View.GONE);
        }
        // The job text and its dot are hidden on every bind.
        binding.tvJob.setVisibility(View.GONE);
        binding.viewJobDot.setVisibility(View.GONE);
        // A null or empty location hides the location icon and text; the no-permission tip is
        // hidden in both branches.
        if (TextUtils.isEmpty(userProfile.location)) {
            binding.ivProfileLocation.setVisibility(View.GONE);
            binding.llLocationNoPermissionTip.setVisibility(View.GONE);
            binding.profileLocation.setVisibility(View.GONE);
        } else {
            binding.llLocationNoPermissionTip.setVisibility(View.GONE);
            binding.ivProfileLocation.setVisibility(View.VISIBLE);
            binding.profileLocation.setVisibility(View.VISIBLE);
            binding.profileLocation.setText(userProfile.location);
        }
        refreshPhotos();
    }


}
