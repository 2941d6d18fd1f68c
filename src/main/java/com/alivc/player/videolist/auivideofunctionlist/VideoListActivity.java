/*
 * Shows a paged video list fed by the view model's refresh and load-more LiveData. The activity
 * passes refresh lists to loadSources on the list view and load-more lists to addSources.
 * dataProvider fetches one page at mOffset on the io scheduler and handles the result on the main
 * thread. On a refresh it puts initialVideo at the front once. mOffset is shared state: refreshes
 * reset it to 0, and each non-empty page advances it by pageSize.
 */
package com.alivc.player.videolist.auivideofunctionlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alivc.player.videolist.auivdieofunctionlist.R;
import com.alivc.player.videolist.auivdieofunctionlist.databinding.ActivityVideoListBinding;
import com.alivc.player.videolist.auivideolistcommon.AUIVideoListViewModel;
import com.alivc.player.videolist.auivideolistcommon.VideoApi;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.alivc.player.videolist.auivideolistcommon.listener.OnLoadDataListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.biz_common.response.ModelResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseApplication;
import app.log.Logger;
import app.net.ServiceCache;
import app.res.AppResources;
import app.response.ErrorMessages;
import app.toast.CustomToast;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoListActivity extends AppCompatActivity {

    private final int pageSize = 20;
    /**
     * Offset of the next page to request; after two non-empty pages of 20 it is 40.
     */
    private int mOffset;

    private ActivityVideoListBinding binding;
    private VideoListView mVideoFunctionListView;

    /**
     * Video taken from the launching intent; it is added only once and cleared after the first
     * refresh result that includes it.
     */
    private VideoInfo initialVideo;
    private AUIVideoListViewModel<List<VideoInfo>> mVideoListViewModel;
    private final AUIVideoListViewModel.DataProvider<List<VideoInfo>> dataProvider = (isRefresh, callback) -> {
        ServiceCache.getInstance(VideoApi.class).loadVideos(mOffset, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<List<VideoInfo>>() {
                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);
                        String errorText = ErrorMessages.ErrorCodes.getDisplayMessage(code, msg);
                        List<VideoInfo> list = new ArrayList<>();
                        // Even when a refresh fails, the initial video is still delivered, alone
                        // in the list; otherwise the callback gets an empty list.
                        if (isRefresh && initialVideo != null) {
                            list.add(initialVideo);
                            initialVideo = null;
                            Logger.log("VideoList",
                                    "onResponseFailed isRefresh return initialVideo");
                        }
                        callback.onData(list);

                        // Shows the mapped error text, or a fixed fallback message when that text
                        // is empty.
                        CustomToast.showToastFromText(BaseApplication.getInstance(),
                                TextUtils.isEmpty(errorText) ? "\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                                        : errorText);
                    }

                    @Override
                    public void onResponseSucceed(List<VideoInfo> list) {
                        List<VideoInfo> videoList = new ArrayList<>();
                        if (isRefresh && initialVideo != null) {
                            videoList.add(initialVideo);
                            initialVideo = null;
                        }
                        // The offset only moves when a page has items, so a null or empty page
                        // leaves it unchanged; with mOffset 20 and an empty reply, the next
                        // load-more asks for offset 20 again.
                        if (list != null && !list.isEmpty()) {
                            mOffset +=pageSize;
                            videoList.addAll(list);
                        }

                        Logger.log("VideoList",
                                "onResponseSucceed callback.onData(list); list.size = " + videoList.size());
                        callback.onData(videoList);
                    }
                });
    };

    private void initObserver() {
        mVideoListViewModel.mLoadMoreVideoListLiveData.observe(this, new Observer<List<VideoInfo>>() {
            @Override
            public void onChanged(List<VideoInfo> videoInfoList) {
                mVideoFunctionListView.addSources(videoInfoList);
            }
        });
        mVideoListViewModel.mRefreshVideoListLiveData.observe(this, new Observer<List<VideoInfo>>() {
            @Override
            public void onChanged(List<VideoInfo> videoInfoList) {
                mVideoFunctionListView.loadSources(videoInfoList);
            }
        });
        mVideoFunctionListView.setOnRefreshListener(new OnLoadDataListener() {
            @Override
            public void onRefresh() {
                // Resets the offset before loading so that a refresh starts from the first page.
                mOffset = 0;
                mVideoListViewModel.loadData(true);
            }

            @Override
            public void onLoadMore() {
                mVideoListViewModel.loadData(false);
            }
        });
    }

    private void initView() {
        mVideoFunctionListView = findViewById(R.ViewId.aui_video_list_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVideoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this).statusBarColor(AppResources.Colors.black).statusBarDarkFont(false).init();

        Intent intent = getIntent();
        initialVideo = LargeTransactionCache.getInstance().getFromIntent(intent);
        // The view model must exist before initObserver, which reads its LiveData fields and calls
        // loadData from the listeners.
        mVideoListViewModel = new AUIVideoListViewModel<>(dataProvider);
        initView();
        initObserver();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent replaces initialVideo and resets mOffset to 0, so the refresh that follows
        // starts from the first page with the new video at the front.
        initialVideo = LargeTransactionCache.getInstance().getFromIntent(intent);
        mOffset = 0;
        mVideoListViewModel.loadData(true);
    }
}
