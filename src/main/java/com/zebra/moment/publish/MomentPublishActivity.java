/*
 * Composes a moment from text plus either photos or a single video, uploads the media, then asks
 * the presenter to publish. Media arrive through addMedia, either from the launching intent or
 * from the picker: a video fills videoFile, and photos go into photoAdapter. onPublish validates
 * the input, then either compresses and uploads the video or starts the image uploads. Image
 * results return through showUploadSuccess and showUploadError, which call checkImagesAndPublish;
 * it publishes once every image is uploaded and usable. A successful video upload stores
 * uploadedVideoUrl and publishes directly. The publish result comes back to onBusinessSuccess or
 * onBusinessFailed.
 */
package com.zebra.moment.publish;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.common.model.UploadImage;
import com.zebra.common.video.SimpleVideoActivity;
import com.zebra.common.video.compress.CompressMediaController;
import com.zebra.moment.databinding.ActivityMomentPublishBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.base.BaseApplication;
import dialog.LoadingDialog;
import event.Events;
import app.support.EventBusHelper;
import androidx.core.graphics.Insets;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import com.sankuai.waimai.router.annotation.RouterUri;
import app.richtext.EmptyTextWatcher;
import app.toast.CustomToast;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;
import app.oss.OssUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RouterUri(path = "/moment_publish")
public class MomentPublishActivity extends AppCompatActivity implements
        MomentPublishContract.View,
        UploadMomentPhotoAdapter.PhotoActionListener {

    public static final String TAG = "MomentPublishActivity";
    public ActivityMomentPublishBinding binding;

    public UploadMomentPhotoAdapter photoAdapter; // 照片gridview适配器

    /**
     * Non-null means a local video is chosen. That sends onPublish down the video path and keeps
     * the photo grid hidden. After a successful compression it points to the compressed file.
     */
    public File videoFile;                              // 视频文件
    public String videoUri;                           // 视频文件
    /**
     * In seconds and at least 1 when set by addMedia; resetState puts it back to 0.
     */
    public long videoDuration;                          // 视频时长
    public LoadingDialog progressDialog;          // 上传进度对话框
    public MomentPublishPresenter presenter;

    /**
     * Keyed by the image's index in photoAdapter, with the uploaded object key as the value. It is
     * rebuilt from scratch on each checkImagesAndPublish.
     */
    public final HashMap<Integer, String> uploadedUrls = new HashMap<>(); //多图上传后的Url Map
    /**
     * Set in addMedia from the bytes-per-second rate of the chosen video.
     */
    public boolean needsCompression;                  // 视频文件是否需要压缩
    /**
     * When true, onEditVideo refuses to open the editor. resetState sets it back to false.
     */
    public boolean reviewing;                         // 动态是否正在审核
    /**
     * When true, onEditVideo does not open uploadedVideoUrl in the player.
     */
    public boolean remoteVideo;                       // 远程视频
    /**
     * Set on a successful video upload. On its own it is enough for refreshPreview to keep the
     * video group visible.
     */
    public String uploadedVideoUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content draws behind the system bars, so onApplyInsets pushes topSpace down by the
        // top inset.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityMomentPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 沉襟处理
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this::onApplyInsets);

        // 返回
        binding.backBtn.setOnClickListener(v -> finish());

        // 编辑视频
        binding.ivVideo.setOnClickListener(this::onEditVideoClick);
        // 清除视频
        binding.ivVideoDel.setOnClickListener(this::onPickClick);
        // 照片wall
        photoAdapter = new UploadMomentPhotoAdapter();
        // Add, delete and image taps from the grid come back to this activity through
        // PhotoActionListener.
        photoAdapter.setListener(this);
        // Photos are laid out three per row.
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhoto.setAdapter(photoAdapter);

        // 文本输入监听
        binding.etContent.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                super.afterTextChanged(s);
                // INVISIBLE rather than GONE keeps the counter's space when the text is empty. The
                // publish button state is recomputed on every edit.
                binding.tvCount.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                binding.tvCount.setText(s.length() + " / 100");
                updatePublishButton();
            }
        });

        binding.tvPublish.setOnClickListener(this::onPublishClick);

        // The presenter reports upload and publish results back through the View callbacks below.
        presenter = new MomentPublishPresenter(this);

        // 图片、视频
        @SuppressWarnings("unchecked")
        ArrayList<LocalMedia> list = LargeTransactionCache.getInstance()
                .getFromIntent(getIntent());

        // Media handed over by the launching screen through LargeTransactionCache are added with
        // position 0.
        if (list != null && list.size() > 0) {
            addMedia(list, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when the screen is really closing is everything in the app-specific external Movies
        // directory deleted. An ordinary pause keeps those files.
        if (isFinishing()) {
            try {
                // 清理缓存视频
                File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                if (dir != null && dir.exists()) {
                    FileUtils.deleteAllInDir(dir);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    // 沉襟处理
    private WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsets) {
        // The top of the system-bar insets becomes topSpace's top margin. Returning CONSUMED stops
        // the insets from being passed further down the hierarchy.
        Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.topSpace.getLayoutParams();
        params.topMargin = statusBarInsets.top;
        return WindowInsetsCompat.CONSUMED;
    }

    // 编辑视频，视频封面点击
    private void onEditVideoClick(View view) {
        onEditVideo();
    }

    /**
     * Bound to the video delete button. It clears all video state, and refreshPreview then
     * switches back to the photo grid.
     */
    private void onPickClick(View view) {
        // 重置数据和视图
        resetState();
    }

    private void onPublishClick(View view) {
        onPublish();
    }

    /**
     * The video group shows when either an uploaded URL or a local file exists; otherwise the
     * photo grid shows. The local file is preferred over videoUri as the cover source.
     */
    public final void refreshPreview() {
        try {
            // 刷新视频封面预览
            if (TextUtils.isEmpty(uploadedVideoUrl) && videoFile == null) {
                binding.groupVideo.setVisibility(View.GONE);
                binding.rvPhoto.setVisibility(View.VISIBLE);
            } else {
                if (videoFile != null) {
                    FrescoImageLoader.forView(binding.ivVideo).loadUri(Uri.fromFile(videoFile));
                } else if (!TextUtils.isEmpty(videoUri)) {
                    FrescoImageLoader.forView(binding.ivVideo).loadUri(Uri.parse(videoUri));
                }
                binding.groupVideo.setVisibility(View.VISIBLE);
                binding.rvPhoto.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        updatePublishButton();
    }

    /**
     * Any previous dialog is dismissed first, so repeated calls leave one visible, non-cancelable
     * dialog.
     */
    public final void showProgress(String title){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new LoadingDialog(this, false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(title);
        progressDialog.show();
    }

    public final void onPublish() {
        // tvPublish's selected state comes from updatePublishButton, which needs both text and
        // media. So empty text with a photo chosen still gets the media toast here.
        if (!binding.tvPublish.isSelected() || (photoAdapter.getImageCount() == 0 && videoFile == null)) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "至少选择一张照片或视频");
            return;
        }
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "动态内容不能为空");
            return;
        }

        // A video takes priority over photos. Compression is chosen by the rate check made in
        // addMedia.
        if (videoFile != null) {
            if(needsCompression){
                compressVideo(videoFile);
            }else{
                uploadVideo(videoFile);
            }
        } else if (photoAdapter.getImageCount() > 0) {
            uploadImages();
        }
    }

    /**
     * Only the first item's mime type decides the branch. For a video only that first item is
     * used, while in the photo branch every item is added with the same position. Worked example:
     * a 30 MB, 10 s clip gives 3 MB/s and is compressed; 5 MB over 10 s gives 524288 bytes/s,
     * below 1048576, and is uploaded as is.
     */
    public final void addMedia(ArrayList<LocalMedia> list, int position) {
        if (list == null || list.isEmpty()) {
            return;
        }
        LocalMedia firstMedia = list.get(0);
        if (PictureMimeType.isHasVideo(firstMedia.getMimeType())) {
            String path = firstMedia.getAvailablePath();
            if (TextUtils.isEmpty(path)) {
                Logger.log(TAG, "chooseImage data is null");
                return;
            }
            binding.groupVideo.setVisibility(View.VISIBLE);
            binding.rvPhoto.setVisibility(View.GONE);
            try {
                videoFile = new File(path);
                // Milliseconds become whole seconds; 500 ms gives 0, which the next line raises to
                // 1 so the rate division never divides by zero.
                long duration = firstMedia.getDuration() <= 0 ? 0 : firstMedia.getDuration() / 1000;
                videoDuration = Math.max(1, duration);
                // 小于1M/S的无需压缩
                needsCompression = firstMedia.getSize() / videoDuration > 1024 * 1024;
                FrescoImageLoader.forView(binding.ivVideo).loadUri(Uri.fromFile(videoFile));
            } catch (Exception e) {
                Logger.log(TAG, "视频选择失败 error:" + e);
            }
        } else {
            binding.rvPhoto.setVisibility(View.VISIBLE);
            binding.groupVideo.setVisibility(View.GONE);
            // Each photo starts in STATE_LOCAL, so checkImagesAndPublish treats it as not yet
            // uploaded.
            for (LocalMedia item : list) {
                UploadImage image = new UploadImage();
                String path = item.getAvailablePath();
                image.uri = Uri.fromFile(new File(path));
                image.state = UploadImage.STATE_LOCAL;
                image.position = position;
                photoAdapter.addImage(image);
            }
        }
        updatePublishButton();
    }

    // 发布动态
    public final void publishMoment() {
        // The text is read again and trimmed, and empty text returns silently. Photo posts send no
        // video URL, and video posts send an empty uploadedUrls map.
        Logger.log(TAG, "afterUpload start publish");
        String momentText = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(momentText)) {
            return;
        }
        presenter.publishMoment(
                momentText,
                uploadedVideoUrl,
                videoDuration,
                uploadedUrls);
    }

    @Override
    public void onBusinessSuccess(@Nullable Void result) {
        Logger.log(TAG, "publish onBusinessSuccess");
        // Announces the publication on the event bus before showing a toast and closing the
        // screen.
        EventBusHelper.post(new Events.MomentPublishedEvent()); // 发布成功事件
        CustomToast.showToastFromText(BaseApplication.getInstance(), "发布成功");
        finish();
    }

    @Override
    public void onBusinessFailed(String reason) {
        CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(reason) ? "发布失败" : reason);
        Logger.log(TAG, "publish onBusinessFailed reason:" + reason);
    }

    public final void pickMedia(int count) {
        // The picker's result goes straight into addMedia; the current image count is passed along
        // with the request.
        MomentPhotoPicker.openGalleryWithPermission(this, count, this::addMedia);
    }

    // 上传、处理图片
    public final void uploadImages() {
        Logger.log(TAG, "uploadImages start");
        // Any rejected image stops the whole upload before a single request starts; the toast uses
        // the 1-based index.
        for (int i = 0; i < photoAdapter.getImageCount(); i++) {
            UploadImage item = photoAdapter.getImage(i);
            if (item.state == UploadImage.STATE_REJECTED) {
                CustomToast.showToastFromText(BaseApplication.getInstance(),
                        "第" + (i + 1) + "张图片不合规，请修改后重试");
                Logger.log(TAG, "uploadImages return for item state:" + item.state + ", url:" + item.url);
                return;
            }
        }
        // 遍历数据执行图片上传
        for (int i = 0; i < photoAdapter.getImageCount(); i++) {
            UploadImage item = photoAdapter.getImage(i);
            // Only images with a negative state are sent. Each is marked uploading, and its index
            // i is passed to the presenter, which reports it back as position.
            if (item.state < 0) {
                item.state = UploadImage.STATE_UPLOADING;
                photoAdapter.notifyItemChanged(i);
                showProgress("上传中");
                presenter.uploadImage(item.uri, i);
            }
        }

        // Called at once: if nothing needed uploading, publishing happens now; otherwise the
        // images just marked uploading keep it waiting for the callbacks.
        checkImagesAndPublish();
    }

    @Override
    public void onClickAdd() {
        pickMedia(photoAdapter.getImageCount());
    }

    @Override
    public void onClickDelete(UploadImage file, int position) {
        // A negative position is ignored.
        if (photoAdapter == null || position < 0) {
            return;
        }
        photoAdapter.removeImage(position);
        updatePublishButton();
    }

    @Override
    public void onClickImage(UploadImage item, int position) {
    }

    @Override
    public void showUploadError(int position, int state, String message) {
        // Results that arrive after the screen started closing are dropped.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        photoAdapter.getImage(position).state = state;
        photoAdapter.notifyItemChanged(position);
        checkImagesAndPublish();
    }

    @Override
    public void showUploadSuccess(String objectKey, int position, int state, int auditId) {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        UploadImage item = photoAdapter.getImage(position);
        // The object key is stored as url, and checkImagesAndPublish later puts it into
        // uploadedUrls.
        item.url = objectKey;
        item.state = state;
        item.id = auditId;
        photoAdapter.notifyItemChanged(position);
        checkImagesAndPublish();
    }

    public final void dismissProgress(){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // 检查图片上传后的处理状态
    public final void checkImagesAndPublish() {
        // 清除图片url集合开始重新填充
        uploadedUrls.clear();
        // Example with three images that are all uploaded, the second rejected: isAllImageUploaded
        // stays true, isAllImageReady becomes false, and sbIllegal holds "2,". The toast then
        // reads 第2张 after the trailing comma is trimmed. Rejected images are reported ahead of
        // other unusable ones.
        boolean isAllImageReady = true, isAllImageUploaded = true;
        StringBuilder sbIllegal = new StringBuilder();
        StringBuilder sbLock = new StringBuilder();

        for (int i = 0; i < photoAdapter.getImageCount(); i++) {
            UploadImage item = photoAdapter.getImage(i);

            if (item.state == UploadImage.STATE_UPLOADING || item.state == UploadImage.STATE_LOCAL) {
                isAllImageUploaded = false;
            }

            if (item.isMomentPhotoAvailable()) {
                uploadedUrls.put(i, item.url);
                Logger.log(TAG, "checkImageStatus available item state:" +
                        item.state + ", url:" + item.url);
            } else {
                if (item.state == UploadImage.STATE_REJECTED) {
                    sbIllegal.append(i + 1).append(",");
                } else {
                    sbLock.append(i + 1).append(",");
                }
                isAllImageReady = false;
                Logger.log(TAG, "checkImageStatus unavailable item state:" +
                        item.state + ", url:" + item.url);
            }
        }

        Logger.log(TAG, "checkImageStatus uploadDone:" + isAllImageUploaded
                + ", allImageReady:" + isAllImageReady + ", illegals:" + sbIllegal
                + ", disables:" + sbLock);

        // Nothing happens until no image is local or uploading, so the progress dialog stays up
        // while any upload is pending.
        if (isAllImageUploaded) {
            dismissProgress();
            if (isAllImageReady) {
                publishMoment();
            } else if (!TextUtils.isEmpty(sbIllegal)) {
                String illegalIndexes = sbIllegal.substring(0, sbIllegal.length() - 1);
                CustomToast.showToastFromText(BaseApplication.getInstance(),
                        "第" + illegalIndexes + "张图片不合规，请修改后重试");

            } else if (!TextUtils.isEmpty(sbLock)) {
                String disableIndexes = sbLock.substring(0, sbLock.length() - 1);
                CustomToast.showToastFromText(BaseApplication.getInstance(),
                        "第" + disableIndexes + "张图片不可用，请修改后重试");
            }
        }
    }

    /**
     * Compression runs on an IO thread. A failure, a cancellation or an empty result path all fall
     * back to uploading the file as it was.
     */
    public final void compressVideo(File videoFile){
        if(videoFile == null){
            return;
        }
        showProgress("处理中...");
        Logger.log(TAG, "compressVideo start");
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onCancel() {
                uploadVideo(videoFile);
            }

            @Override
            public void onFail(Throwable t) {
                uploadVideo(videoFile);
            }

            @Override
            public String doInBackground() {
                Logger.log(TAG, "compress start path:" + videoFile.getAbsolutePath()
                        + ", file size:" + videoFile.length());
                // 压缩视频
                String newPath = CompressMediaController.getInstance().compress(videoFile.getAbsolutePath());
                Logger.log(TAG, "compress done path:" + newPath);
                return newPath;
            }

            @Override
            public void onSuccess(String compressedPath) {
                if(!TextUtils.isEmpty(compressedPath)){
                    // The field is replaced so uploadVideo, which reads its size from
                    // this.videoFile, sees the compressed file.
                    MomentPublishActivity.this.videoFile = new File(compressedPath);
                    uploadVideo(MomentPublishActivity.this.videoFile);
                }else{
                    uploadVideo(videoFile);
                }
            }
        });
    }

    public final void uploadVideo(File videoFile) {
        if(videoFile == null){
            return;
        }
        // The size comes from the field, which on every shown call path is the same file as the
        // parameter. Anything under 1024 bytes is treated as a failed video.
        long fileSize = this.videoFile.length();
        Logger.log(TAG, "uploadVideo start, path:" + videoFile.getAbsolutePath()
                + ", file size:" + fileSize);
        if (fileSize < 1024) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "视频上传失败");
            Logger.log(TAG, "uploadVideo fail, e: 压缩失败");
            dismissProgress();
            refreshPreview();
            return;
        }

        showProgress("上传中...");
        new OssUploader().uploadVideo(videoFile, new OssUploader.UploadListener() {

            @Override
            public void onUploadSuccess(@NonNull String remotePath,
                                        @NonNull String objectKey) {
                // The remote path is stored before refreshPreview and publishMoment, both of which
                // read it.
                uploadedVideoUrl = remotePath;
                Logger.log(TAG, "uploadVideo success, path:" + uploadedVideoUrl);
                dismissProgress();
                refreshPreview();
                publishMoment();
            }

            @Override
            public void onUploadFailure(@Nullable Exception e) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "视频上传失败");
                Logger.log(TAG, "uploadVideo fail, e:" + e);
                dismissProgress();
                refreshPreview();
            }

            @Override
            public void onProgress(long progress, long total) {

            }

            @Override
            public void onEvent(@NonNull String detailStep, @NonNull String timekey, @NonNull String absoluteTime) {

            }

            @Override
            public void onLog(@NonNull String log) {

            }
        });
    }

    // 编辑视频预览
    public final void onEditVideo() {
        // A local file is preferred for editing. The uploaded URL is opened only when remoteVideo
        // is false.
        if (reviewing) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "正在审核中，不可编辑");
            return;
        }
        if (videoFile != null) {
            SimpleVideoActivity.launch(this, videoFile.getPath());
        } else {
            if (!remoteVideo && !TextUtils.isEmpty(uploadedVideoUrl)) {
                SimpleVideoActivity.launch(this, uploadedVideoUrl);
            }
        }
    }

    // 重置数据和视图
    public final void resetState() {
        // Clears only the video fields. Photos and needsCompression are left as they are, and
        // refreshPreview then updates the publish button.
        uploadedVideoUrl = "";
        videoUri = "";
        videoFile = null;
        videoDuration = 0;
        remoteVideo = false;
        reviewing = false;
        refreshPreview();
    }

    // 更新发布按钮可点击状态
    public final void updatePublishButton() {
        // Selected only when the trimmed text is non-empty and there is at least one photo or a
        // local video; an uploaded URL alone does not count.
        boolean hasResources = photoAdapter.getImageCount() > 0 || videoFile != null;
        boolean hasText = binding.etContent.getText().toString().trim().length() > 0;
        binding.tvPublish.setSelected(hasText && hasResources);
    }
}
