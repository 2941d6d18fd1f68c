package com.alivc.player.videolist.auivideofunctionlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.player.videolist.auivideolistcommon.AUIVideoListViewType;
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListViewHolder;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.alivc.player.videolist.auivideolistcommon.databinding.AuiVideoListViewBinding;
import com.alivc.player.videolist.auivideolistcommon.databinding.ViewVideoListItemBinding;
import com.alivc.player.videolist.auivideolistcommon.listener.OnLoadDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical one-page-per-video list with pull-to-refresh; reaching the last video asks for more.
 * Each page shows the owner's nickname and the like count.
 */
public class VideoListView extends FrameLayout {

    private final AuiVideoListViewBinding binding;
    private final List<VideoInfo> sources = new ArrayList<>();
    private OnLoadDataListener listener;

    public VideoListView(@NonNull Context context) {
        this(context, null);
    }

    public VideoListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AuiVideoListViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerview);
        binding.recyclerview.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ViewVideoListItemBinding item = ViewVideoListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AUIVideoListViewHolder(item) {
                    @Override
                    public void bindUrl(String url) {
                    }

                    @Override
                    public AUIVideoListViewType getViewType() {
                        return AUIVideoListViewType.FUNCTION_LIST;
                    }
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                VideoInfo info = sources.get(position);
                AUIVideoListViewHolder videoHolder = (AUIVideoListViewHolder) holder;
                videoHolder.onBind(info);
                videoHolder.bindUrl(info.getUrl());
                if (position == sources.size() - 1 && listener != null) {
                    listener.onLoadMore();
                }
            }

            @Override
            public int getItemCount() {
                return sources.size();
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
        if (sources.isEmpty()) {
            listener.onRefresh();
        }
    }

    /** Replaces the list (a refresh result). */
    public void loadSources(List<VideoInfo> list) {
        binding.refresh.setRefreshing(false);
        sources.clear();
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
        binding.recyclerview.getAdapter().notifyItemRangeInserted(start, list.size());
    }
}
