/*
 * Base class for uploading the content behind a Uri as a multipart "file" part and delivering the
 * parsed response to an UploadCallback. Subclasses supply requestUpload, which turns the part and
 * the extra form fields into an RxJava Observable. upload subscribes to that Observable on the io
 * scheduler and observes on the Android main thread. The callback also serves as the
 * ProgressRequestBody listener, so progress reaches it through the request body. The audio, image
 * and video helpers only choose a MIME type and the extra fields.
 */
package app.archive;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import app.http.ProgressRequestBody;
import app.model3.FileUploadResponse;
import app.response.ErrorMessages;
import app.util.FileUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import okhttp3.MultipartBody;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;

import rx.schedulers.Schedulers;

public abstract class MediaUploader<ResponseType extends FileUploadResponse> {
    public final static String VIDEO_MIME_TYPE = "video/mp4";
    public final static String IMAGE_MIME_TYPE = "image/jpeg";
    public final Application app;
    public Scheduler subscribeScheduler;

    public MediaUploader(Application app) {
        this.app = app;
    }

    public final MultipartBody.Part buildPart(Uri uri, final String mime, final ProgressRequestBody.ProgressListener listener) {
        // The body is given the app's ContentResolver, so it reads the Uri's content rather than a
        // file path.
        ProgressRequestBody requestBody = new ProgressRequestBody(uri, app.getContentResolver(), mime, listener);
        // The part's file name is the Uri's last path segment passed through
        // FileUtils.getSafeFileName.
        return MultipartBody.Part.createFormData("file", FileUtils.getSafeFileName(uri.getLastPathSegment()), requestBody);
    }

    public void setScheduler(Scheduler scheduler) {
        subscribeScheduler = scheduler;
    }

    public Subscription uploadAudio(Uri uri, final UploadCallback<ResponseType> callback) {
        // Audio and image uploads send an empty map, so no extra form fields go out.
        return upload(uri, "audio/aac", new HashMap<>(), callback);
    }

    public Subscription uploadImage(Uri uri, final UploadCallback<ResponseType> callback) {
        return upload(uri, IMAGE_MIME_TYPE, new HashMap<>(), callback);
    }

    public Subscription upload(Uri uri, String mime, Map<String, String> data, final UploadCallback<ResponseType> callback) {
        // The part is built on the calling thread. Only the request itself is moved to the io
        // scheduler.
        MultipartBody.Part part = this.buildPart(uri, mime, callback);
        // In RxJava the position of subscribeOn does not matter. The request runs on io, while
        // observeOn sends both result callbacks to the main thread.
        return requestUpload(part, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ModelResponseSubscriber<ResponseType>("rest/video") {
                    @Override
                    public void onResponseSucceed(ResponseType result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onResponseFailed(int code, String message) {
                        // super runs first, so the base subscriber's own failure handling happens
                        // before the callback. The code and server message are then mapped to
                        // display text by ErrorMessages.ErrorCodes.getMessage.
                        super.onResponseFailed(code, message);
                        String errMessage = ErrorMessages.ErrorCodes.getMessage(code, message);
                        if (callback != null) {
                            callback.onError(code, errMessage);
                        }
                    }
                });
    }

    public Subscription uploadVideo(Uri uri, final UploadCallback<ResponseType> callback) {
        // An empty dpi adds no field, so uploadVideo sends only the file. By contrast, dpi "720"
        // adds dpi=720 to the form data.
        return uploadVideoWithDpi(uri, "", callback);
    }

    public Subscription uploadVideoWithDpi(Uri uri, String dpi, final UploadCallback<ResponseType> callback) {
        Map<String, String> data = new HashMap<>();
        if (!TextUtils.isEmpty(dpi)) {
            data.put("dpi", dpi);
        }
        return upload(uri, VIDEO_MIME_TYPE, data, callback);
    }

    @NonNull
    public abstract Observable<DataResponse<ResponseType>> requestUpload(MultipartBody.Part part, Map<String, String> data);

    public abstract static class UploadCallback<T> implements ProgressRequestBody.ProgressListener {
        @UiThread
        @Override
        public void onContentLength(long total) {
        }

        @UiThread
        @Override
        public void onProgress(long current) {
        }

        public abstract void onSuccess(T response);

        /**
         * retCode receives the int code from onResponseFailed, widened to long.
         */
        public abstract void onError(long retCode, String errMessage);
    }
}
