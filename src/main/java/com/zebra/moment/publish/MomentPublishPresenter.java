/*
 * Drives moment publishing against MomentService. uploadImage sends one photo and reports the
 * result to the view under the caller's index, and publishMoment later sends the text together
 * with either a video or the uploaded photo URLs collected by index. Both requests report back
 * asynchronously through the view passed to the constructor.
 */
package com.zebra.moment.publish;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UploadImage;
import com.zebra.moment.api.MomentService;
import com.zebra.moment.model.MomentPublishReq;

import androidx.annotation.NonNull;

import app.archive.MediaUploader;
import app.archive.VerifyChecker;
import app.base.BaseApplication;
import app.net.ServiceCache;

import upload.UploadResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class MomentPublishPresenter extends BaseLifecyclePresenter implements MomentPublishContract.Presenter {

    /**
     * Never null, because the constructor already calls view.getLifecycle(), so the callbacks use
     * it without a check.
     */
    public final MomentPublishContract.View view;

    public MomentPublishPresenter(MomentPublishContract.View view) {
        super(view.getLifecycle());
        this.view = view;
    }

    /**
     * 发布动态
     *
     * @param content 发布内容
     * @param videoPath 视频播放地址
     * @param videoLength 视频时长
     * @param photoUrlMap 图片URL，按下标存储
     */
    @Override
    public void publishMoment(String content, String videoPath, long videoLength, HashMap<Integer, String> photoUrlMap) {
        MomentPublishReq req = new MomentPublishReq();
        req.content = content;

        // A video and photos are exclusive: a non-empty videoPath sends the video and its length
        // and ignores photoUrlMap entirely.
        if (!TextUtils.isEmpty(videoPath)) {
            req.videoPath = videoPath;
            req.videoLength = videoLength;
        } else {
            List<String> photoUrlList = new ArrayList<>();
            // Photo URLs are read by keys 0 to size-1, so order follows the index; for example
            // {0:"a", 1:"b"} becomes ["a","b"].
            for (int i = 0; i < photoUrlMap.size(); i++) {
                photoUrlList.add(photoUrlMap.get(i));
            }

            req.images = photoUrlList;
        }

        // The request runs on the IO scheduler, and its results are delivered on the main thread
        // so the view can be touched.
        ServiceCache.getInstance(MomentService.class)
                .publishMoment(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void response) {
                        super.onResponseSucceed(response);
                        if (view != null) {
                            view.onBusinessSuccess(response);
                        }
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        if (view != null) {
                            view.onBusinessFailed(msg);
                        }
                        // For response codes 60004 and 40006 it also calls
                        // VerifyChecker.isVerified and hides the soft keyboard on the top
                        // activity, after the failure message has been passed to the view.
                        if (code == 60004 || code == 40006) {
                            VerifyChecker.isVerified();
                            KeyboardUtils.hideSoftInput(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                        }
                    }
                });
    }

    @Override
    public void uploadImage(Uri imageUri, int index) {
        // The anonymous MediaUploader only supplies the upload request; it sends the multipart
        // part and ignores params.
        new MediaUploader<UploadResult>(BaseApplication.getApp()) {

            @NonNull
            @Override
            public Observable<DataResponse<UploadResult>> requestUpload(MultipartBody.Part part, Map<String, String> params) {
                return ServiceCache.getInstance(MomentService.class).uploadMomentImage(part);
            }

        }.uploadImage(imageUri, new MediaUploader.UploadCallback<UploadResult>() {
            @Override
            public void onError(long err, String errMsg) {
                int errStatus;
                // Error code 30008 marks the image as rejected, and every other error marks it as
                // a failed upload.
                if (err == 30008L) {
                    errStatus = UploadImage.STATE_REJECTED;
                } else {
                    errStatus = UploadImage.STATE_UPLOAD_FAILED;
                }
                view.showUploadError(index, errStatus, errMsg);
            }

            @Override
            public void onSuccess(UploadResult resp) {
                // Forwards the server's url, state and id together with the caller's index, so the
                // view can update the matching tile.
                view.showUploadSuccess(resp.url, index, resp.state, resp.id);
            }
        });

    }
}
