/*
 * Plays a vertical feed of videos, one page at a time, inside a pull-to-refresh layout. Each page
 * holder builds and prepares its own player when bound, but starts it only when its position
 * equals playing. When a scroll settles on a new page, the old page is paused and the new one
 * started. The sources list backs the adapter and changes only through loadSources and addSources,
 * and the OnLoadDataListener is asked to refresh or to load more. Players are released when a page
 * is recycled or rebound, or when the view is detached.
 */
package com.alivc.player.videolist.auivideofunctionlist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.player.videolist.auivideolistcommon.AUIVideoListViewType;
import com.alivc.player.videolist.auivideolistcommon.VideoApi;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListViewHolder;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.alivc.player.videolist.auivideolistcommon.databinding.AuiVideoListViewBinding;
import com.alivc.player.videolist.auivideolistcommon.databinding.ViewVideoListItemBinding;
import com.alivc.player.videolist.auivideolistcommon.listener.OnLoadDataListener;
import com.alivc.player.videolist.auivideolistcommon.listener.OnRecyclerViewItemClickListener;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.sankuai.waimai.router.Router;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.archive.VerifyChecker;
import app.base.BaseApplication;
import app.chat.ServiceController;
import app.net.ServiceCache;
import app.util.ActivityUtils;
import rx.schedulers.Schedulers;

/**
 * Vertical one-page-per-video list with pull-to-refresh; reaching the last video asks for more.
 * Each page shows the owner's nickname and the like count; the page in view plays (looping), a tap on
 * it pauses or resumes, and its chat button opens the chat with the owner.
 */
public class VideoListView extends FrameLayout {

    /**
     * Inflated and attached to this view in the constructor.
     */
    private final AuiVideoListViewBinding binding;
    /**
     * Adapter data; every change to it is followed by a notify call.
     */
    private final List<VideoInfo> sources = new ArrayList<>();
    /**
     * Null until setOnRefreshListener is called; refresh and load-more requests are dropped while
     * it is null.
     */
    private OnLoadDataListener listener;
    /** The page that plays; the others stay prepared and paused. */
    private int playing;

    public VideoListView(@NonNull Context context) {
        this(context, null);
    }

    public VideoListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AuiVideoListViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Each fling settles on one whole page, so findSnapView gives the page in view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerview);
        binding.recyclerview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ViewVideoListItemBinding item = ViewVideoListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PlayerHolder(item);
            }

            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                ((PlayerHolder) holder).release();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                VideoInfo info = sources.get(position);
                AUIVideoListViewHolder videoHolder = (AUIVideoListViewHolder) holder;
                videoHolder.onBind(info);
                // Each bind builds a fresh player for this page, replacing any earlier one.
                videoHolder.bindUrl(info.getUrl());
                // Binding the last page asks for more, and asks again each time that page is bound
                // anew.
                if (position == sources.size() - 1 && listener != null) {
                    listener.onLoadMore();
                }
            }

            @Override
            public int getItemCount() {
                return sources.size();
            }
        });
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a settled scroll picks a page; while dragging or flinging, page stays null.
                View page = newState == RecyclerView.SCROLL_STATE_IDLE ? snapHelper.findSnapView(recyclerView.getLayoutManager()) : null;
                // Settling back on the page that is already playing changes nothing.
                if (page != null && recyclerView.getChildAdapterPosition(page) != playing) {
                    // play reads playing, so the old page is paused before the index moves and the
                    // new page is started after.
                    play(false);
                    playing = recyclerView.getChildAdapterPosition(page);
                    play(true);
                }
            }
        });
        binding.refresh.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    public void setOnRefreshListener(OnLoadDataListener listener) {
        this.listener = listener;
        // An empty list triggers the first load at once, so listener must not be null in that
        // case.
        if (sources.isEmpty()) {
            listener.onRefresh();
        }
    }

    /** Replaces the list (a refresh result). */
    public void loadSources(List<VideoInfo> list) {
        // The spinner stops even when list is null, which leaves the feed empty.
        binding.refresh.setRefreshing(false);
        sources.clear();
        // Back to page 0, so the first page bound after the reset autoplays.
        playing = 0;
        if (list != null) {
            sources.addAll(list);
        }
        binding.recyclerview.getAdapter().notifyDataSetChanged();
    }

    /** Appends a load-more page. */
    public void addSources(List<VideoInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = sources.size();
        sources.addAll(list);
        // 10 pages plus 5 new ones notifies positions 10 to 14; pages already shown are not
        // rebound.
        binding.recyclerview.getAdapter().notifyItemRangeInserted(start, list.size());
    }

    private void play(boolean isPlaying) {
        // Null when that page is not laid out; nothing happens then, and bindUrl reads playing
        // when the page binds.
        RecyclerView.ViewHolder holder = binding.recyclerview.findViewHolderForAdapterPosition(playing);
        if (holder != null) {
            ((PlayerHolder) holder).changePlayState(isPlaying);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the players of the pages attached right now.
        for (int i = 0; i < binding.recyclerview.getChildCount(); i++) {
            ((PlayerHolder) binding.recyclerview.getChildViewHolder(binding.recyclerview.getChildAt(i))).release();
        }
    }

    /** A page: its own player for its video, prepared on bind. */
    private class PlayerHolder extends AUIVideoListViewHolder {
        /**
         * Created in bindUrl; null after release.
         */
        private AliPlayer player;
        /**
         * The wanted state, kept even with no player so a later toggle starts from it.
         */
        private boolean isPlaying;
        private final TextureView videoTexture;

        PlayerHolder(ViewVideoListItemBinding item) {
            super(item);
            videoTexture = item.videoTexture;
            setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    changePlayState();
                }

                @Override
                public void onChatClick(UserInfo userInfo) {
                    FragmentActivity activity = ActivityUtils.getActivity(getContext());
                    // Stops when there is no user, or when a host activity is found and the
                    // verification check fails; with no activity found, the chat opens without the
                    // check.
                    if (userInfo == null || activity != null && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                        return;
                    }
                    // With no chat service registered, nothing happens.
                    ServiceController chat = Router.getService(ServiceController.class);
                    if (chat != null) {
                        chat.startChat(userInfo.uid, getContext());
                    }
                }
            });
            item.videoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    // Covers a surface that becomes ready after bindUrl made the player.
                    if (player != null) player.setSurface(new Surface(surface));
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                    if (player != null) player.surfaceChanged();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture.
                    if (player != null) player.setSurface(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                }
            });
        }

        @Override
        public void bindUrl(String url) {
            // Frees any earlier player so each holder owns at most one.
            release();
            // Captured now, so the render callback reports the video this player was made for.
            long videoId = mInfo.getId();
            player = AliPlayerFactory.createAliPlayer(BaseApplication.getInstance());
            // Otherwise onSurfaceTextureAvailable attaches the surface later.
            if (videoTexture.isAvailable()) {
                player.setSurface(new Surface(videoTexture.getSurfaceTexture()));
            }
            player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            player.setLoop(true);
            // Only the page in view autoplays; the others prepare and wait.
            isPlaying = getAdapterPosition() == playing;
            player.setAutoPlay(isPlaying);
            // the first frame of a video counts it as watched
            player.setOnRenderingStartListener(() -> ServiceCache.getInstance(VideoApi.class).readVideo(videoId)
                    .subscribeOn(Schedulers.io()).subscribe(new ModelResponseSubscriber<Void>() { }));
            // The play icon shows only in the paused state.
            player.setOnStateChangedListener(state -> showPlayIcon(state == IPlayer.paused));
            UrlSource source = new UrlSource();
            source.setUri(url);
            player.setDataSource(source);
            player.prepare();
        }

        @Override
        public void changePlayState() {
            // A tap flips the stored state.
            changePlayState(!isPlaying);
        }

        @Override
        public void changePlayState(boolean isPlaying) {
            // Stored before the null check, so the state holds even without a player.
            this.isPlaying = isPlaying;
            if (player == null) return;
            if (isPlaying) {
                player.start();
            } else {
                player.pause();
            }
        }

        void release() {
            if (player != null) {
                // Set to null after release so a second call does nothing.
                player.stop();
                player.release();
                player = null;
            }
        }

        @Override
        public AUIVideoListViewType getViewType() {
            return AUIVideoListViewType.FUNCTION_LIST;
        }
    }
}
