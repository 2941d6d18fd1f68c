/*
 * Binds a list of moment messages into comment rows for a RecyclerView. The list reference is
 * stored as given, so the caller's changes appear once it notifies the adapter. Every position
 * reports one view type and gets a CommentVH. That holder fills the avatar, name, badges, text and
 * media from its item and keeps the item, so its click listeners can route to the moment detail or
 * to the author's profile.
 */
package com.zebra.moment.msg;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.biz_common.model.BaseUser;
import com.zebra.moment.databinding.ItemCommentMsgBinding;
import com.zebra.moment.model.MomentMsg;

import androidx.annotation.NonNull;
import app.archive.FrescoImageLoader;
import com.sankuai.waimai.router.Router;
import zebra.online.OnlineStatusManager;
import app.res.AppResources;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.List;

public class MomentMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for every position, so only one row layout is ever used.
     */
    public static final int TYPE_COMMENT = 3;                          // 动态评论
    /**
     * Created lazily from the first parent's context and reused for later rows.
     */
    public LayoutInflater inflater;

    /**
     * Shared with whoever passed it in; a null list counts as zero rows.
     */
    public final List<MomentMsg> items;

    public MomentMsgAdapter(List<MomentMsg> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only CommentVH holders are created, so this check passes for every row.
        if (holder instanceof CommentVH) {
            ((CommentVH) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new CommentVH(ItemCommentMsgBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_COMMENT;
    }

    public static class CommentVH extends  RecyclerView.ViewHolder {

        public final ItemCommentMsgBinding binding;
        /**
         * Set on each bind and read by the click listeners at click time. It is null until the
         * first bind, so clicks before then do nothing.
         */
        public MomentMsg moment;

        public CommentVH(@NonNull ItemCommentMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Listeners are attached once per holder, not per bind. Because they read moment when
            // clicked, a recycled holder routes to the item it currently shows.
            binding.getRoot().setOnClickListener(this::openMomentDetail);
            binding.itemCover.setOnClickListener(this::openProfile);
        }

        private void openMomentDetail(View v) {
            // Only a positive momentId opens /moment_detail, and the id is passed as the moment_id
            // extra.
            if (moment != null && moment.momentId > 0) {
                DefaultUriRequest rb = new DefaultUriRequest(itemView.getContext(), "/moment_detail");
                rb.putExtra("moment_id", moment.momentId);
                Router.startUri(rb);
            }
        }

        private void openProfile(View view){
            // Needs user info with a nonzero uid before opening /profile, with that uid as the
            // extra.
            if(moment != null && (moment.userInfo != null && moment.userInfo.uid != 0)){
                DefaultUriRequest routeBuilder = new DefaultUriRequest(itemView.getContext(), "/profile");
                routeBuilder.putExtra("uid", moment.userInfo.uid);
                Router.startUri(routeBuilder);
            }
        }

        /**
         * Reads userInfo fields without a null check, so each bound item needs a non-null moment
         * and userInfo.
         */
        public void bind(MomentMsg moment) {
            this.moment = moment;

            // 用户信息
            BaseUser user = moment.userInfo;
            // An empty portrait shows the default cover as a placeholder instead of loading a URL.
            if (TextUtils.isEmpty(user.portrait)) {
                FrescoImageLoader.forView(binding.itemCover)
                        .placeholder(AppResources.Drawable2.default_user_cover);
            } else {
                FrescoImageLoader.forView(binding.itemCover)
                        .load(user.portrait);
            }
            binding.itemUserName.setText(user.nickName);
            // gender 1 is passed as true; age is turned into text by concatenation, so 25 becomes
            // "25".
            binding.genderAgeBadge.setGenderAge(user.gender == 1, "" + user.age);
            binding.verifyBadgeNamed.setVisibility(user.namedVerify == 1 ? View.VISIBLE : View.GONE);
            // 在线状态
            if (OnlineStatusManager.getInstance().isAwayCode(user.online)) {
                binding.itemOnline.setVisibility(View.VISIBLE);
            } else {
                binding.itemOnline.setVisibility(View.GONE);
            }

            // 文本内容
            binding.tvContent.setText(moment.content);
            // Empty content hides the text view, and the like icon below is then shown only if
            // isLike is set.
            binding.tvContent.setVisibility(TextUtils.isEmpty(moment.content) ? View.GONE : View.VISIBLE);

            // 点赞图标
            binding.ivLike.setVisibility((TextUtils.isEmpty(moment.content) && moment.isLike) ?
                    View.VISIBLE : View.GONE);

            // 图片
            FrescoImageLoader.forView(binding.ivImage).load(moment.getImg());
            // 视频
            binding.ivVideo.setVisibility(TextUtils.isEmpty(moment.videoImg) ? View.GONE : View.VISIBLE);
        }
    }

}
