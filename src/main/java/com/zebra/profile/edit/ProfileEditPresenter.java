/*
 * Presenter for editing a user profile. Most setters put one or two string fields into a fresh
 * map, and submitParams posts that map as a JSON body to updateUserInfo. On success the same map
 * goes to onEditSuccess, and on failure onEditFailed is called. loadProfile, deletePhoto, the
 * delete calls and cropAndUpload use their own ProfileApi endpoints and view callbacks. Work runs
 * on the io scheduler and results come back on the main thread. Several callbacks return early
 * when isInitializedOrDestroyed() is true, so they skip the view.
 */
package com.zebra.profile.edit;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UploadImage;
import com.zebra.common.model.UserProfile;
import com.zebra.profile.ProfileApi;
import com.zebra.profile.ProfileContract;
import com.zebra.profile.edit.model.AvatarUploadResponse;

import app.archive.MediaUploader;
import app.base.BaseApplication;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import app.toast.CustomToast;
import upload.UploadResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileEditPresenter extends BaseLifecyclePresenter implements ProfileContract.Presenter {

    /**
     * Receives every result; its lifecycle is given to the base class in the constructor.
     */
    public final ProfileContract.ProfileView view;
    /**
     * Replaced on each loadProfile call after the previous request is cancelled.
     */
    public Subscription subscription;

    public ProfileEditPresenter(final ProfileContract.ProfileView view) {
        super(view.getLifecycle());
        this.view = view;
    }
    @Override
    public void updateJob(final String jobOpt, final String job) {
        // Both job fields travel in a single request, so they change together.
        Map<String, String> params = createParams();
        params.put("job", job);
        params.put("jobOpt", jobOpt);

        submitParams(params);
    }

    @Override
    public void setSignature(final String signature) {
        Map<String, String> params = createParams();
        params.put("mySign", signature);

        submitParams(params);
    }

    @Override
    public void updateContact(final String fromProvince, final String fromCity) {
        Map<String, String> params = createParams();
        params.put("province", fromProvince);
        params.put("city", fromCity);

        submitParams(params);
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        // Only the loadProfile request is held in subscription. The other requests are not
        // tracked, so they are not cancelled here.
        unsubscribeAll(subscription);
    }

    /**
     * Returns a new empty HashMap on every call, so no two requests share or leak entries.
     */
    public final Map<String, String> createParams() {
        Map<String, String> params = new HashMap<>();

        return params;
    }

    public final void submitParams(Map<String, String> params) {
        // new JSONObject(params) writes each entry as a string field, for example {height=170}
        // becomes {"height":"170"}, sent with the UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());
        ServiceCache.getInstance(ProfileApi.class)
                .updateUserInfo(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<Void>() {
            @Override
            public void onResponseSucceed(Void aVoid) {
                super.onResponseSucceed(aVoid);
                // Returns before calling the view when isInitializedOrDestroyed() is true.
                if (isInitializedOrDestroyed()) return;
                // The captured params map is passed back, so the view learns exactly which fields
                // were saved.
                view.onEditSuccess(params);
            }

            @Override
            public void onResponseFailed(final int code, final String msg) {
                super.onResponseFailed(code, msg);
                if (isInitializedOrDestroyed()) return;
                ErrorMessages.ErrorCodes.getMessage(code, msg);
                view.onEditFailed();
            }
        });
    }

    @Override
    public void loadProfile(final long uid) {
        // Cancelling first means an older, slower profile response cannot arrive after the newer
        // one.
        unsubscribeAll(subscription);
        // Fetches the profile for uid with 0 as the second argument. Success hands the
        // UserProfile to onBusinessSuccess.
        subscription = ServiceCache.getInstance(ProfileApi.class).getProfile(uid, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<UserProfile>() {
            @Override
            public void onResponseSucceed(UserProfile model) {
                super.onResponseSucceed(model);
                if (isInitializedOrDestroyed()) return;

                view.onBusinessSuccess(model);
            }

            @Override
            public void onResponseFailed(int code, String msg) {
                super.onResponseFailed(code, msg);
                if (isInitializedOrDestroyed()) return;

                // Turns the failure code and server text into the message shown through
                // onBusinessFailed.
                String message = ErrorMessages.ErrorCodes.getMessage(code, msg);
                view.onBusinessFailed(message);
            }
        });
    }

    @Override
    public void updateVoice(String signMusic, long signMusicLength) {
        Map<String, String> params = createParams();
        params.put("voice", signMusic);
        // The length is turned into a string, for example 15 becomes "15", because the map holds
        // only strings.
        params.put("voiceLength", "" + signMusicLength);

        submitParams(params);
    }

    @Override
    public void setHeight(final String height) {
        Map<String, String> params = createParams();
        params.put("height", height);
        submitParams(params);
    }

    @Override
    public void delVideo(long videoId) {
        // On success this only shows a toast on the application context and does not notify the
        // view; onResponseFailed is not overridden here.
        ServiceCache.getInstance(ProfileApi.class).delVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void model) {
                        super.onResponseSucceed(model);
                        // The toast text reads "deleted successfully".
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "删除成功");
                    }
                });
    }

    @Override
    public void delVoice(long voiceId) {
        // Behaves like delVideo: a toast on success and no view callback.
        ServiceCache.getInstance(ProfileApi.class).delVoice(voiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void model) {
                        super.onResponseSucceed(model);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "删除成功");
                    }
                });
    }

    @Override
    public void setNickname(final String nickName) {
        Map<String, String> params = createParams();
        // The nickname is sent under the nick key.
        params.put("nick", nickName);
        submitParams(params);
    }

    @Override
    public void updateVideo(String videoUrl, long videoLength) {
        Map<String, String> params = createParams();
        params.put("video", videoUrl);
        params.put("videoLength", "" + videoLength);

        submitParams(params);
    }

    @Override
    public void deletePhoto(UploadImage uploadImage, final int position) {
        // 删除相册图片
        String json = String.format("{\"id\":%d}", uploadImage.id);
        // json has the form {"id":N}, so id 42 gives {"id":42}; uploadImage must be non-null for
        // the format call above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Deletes the gallery image by id. Success reports the position back, and failure reports
        // onDeleteFailed.
        ServiceCache.getInstance(ProfileApi.class).deleteGalleryImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>(){
                    @Override
                    public void onResponseSucceed(Void model) {
                        super.onResponseSucceed(model);
                        if (isInitializedOrDestroyed()) return;
                        // position is the caller's index, passed through unchanged.
                        view.onPhotoDeleted(position);
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);
                        if (isInitializedOrDestroyed()) return;
                        ErrorMessages.ErrorCodes.getMessage(code, msg);
                        view.onDeleteFailed();
                    }
                });

    }

    @Override
    public void cropAndUpload(Uri uri, final int tabIndex, final int position, @Nullable final UploadImage uploadImage) {
        // tabIndex selects the endpoint. 1 uploads through uploadImage into an
        // AvatarUploadResponse, 2 uploads a new gallery image, and 3 replaces an existing one. Any
        // other value sends nothing and calls no callback.
        if (tabIndex == 1) {
            MediaUploader<AvatarUploadResponse> mediaUploader = new MediaUploader<AvatarUploadResponse>(BaseApplication.getApp()) {
                @NonNull
                @Override
                public Observable<DataResponse<AvatarUploadResponse>> requestUpload(MultipartBody.Part file, Map<String, String> params) {
                    // params is not used on this path; only the file part is sent.
                    return ServiceCache.getInstance(ProfileApi.class).uploadImage(file);
                }
            };

            mediaUploader.uploadImage(uri, new MediaUploader.UploadCallback<AvatarUploadResponse>() {
                @Override
                public void onError(long code, String msg) {
                    // 显示上传错误
                    view.onImageUploadFailed(position, tabIndex, UploadImage.STATE_UPLOAD_FAILED, msg);
                }

                @Override
                public void onSuccess(AvatarUploadResponse uploadResult) {
                    // The view receives url, state and id from the response together with the
                    // caller's position and tabIndex.
                    view.onImageUploaded(uploadResult.url, position, tabIndex, uploadResult.state, uploadResult.id);
                }
            });
        } else if (tabIndex == 2 || tabIndex == 3) {
            MediaUploader<UploadResult> mediaUploader = new MediaUploader<UploadResult>(BaseApplication.getApp()) {
                @NonNull
                @Override
                public Observable<DataResponse<UploadResult>> requestUpload(MultipartBody.Part file, Map<String, String> params) {
                    if (tabIndex == 3) {
                        // Without uploadImage the replace request is still sent, just without an
                        // id entry.
                        if (uploadImage != null) {
                            params.put("id", String.valueOf(uploadImage.id));
                        }

                        return ServiceCache.getInstance(ProfileApi.class).updateGalleryImage(file, params);
                    } else {
                        return ServiceCache.getInstance(ProfileApi.class).uploadGalleryImage(file);
                    }
                }
            };

            // Handled the same way as the avatar path: a failure reports STATE_UPLOAD_FAILED with
            // the uploader's message.
            mediaUploader.uploadImage(uri, new MediaUploader.UploadCallback<UploadResult>() {
                @Override
                public void onError(long code, String msg) {
                    // 显示上传错误
                    view.onImageUploadFailed(position, tabIndex, UploadImage.STATE_UPLOAD_FAILED, msg);
                }

                @Override
                public void onSuccess(UploadResult uploadResult) {
                    view.onImageUploaded(uploadResult.url, position, tabIndex, uploadResult.state, uploadResult.id);
                }
            });
        }
    }

    @Override
    public void updateLocation(final String fromProvince, final String fromCity) {
        Map<String, String> params = createParams();
        // Uses the fromProvince and fromCity keys, while updateContact sends its two arguments as
        // province and city.
        params.put("fromProvince", fromProvince);
        params.put("fromCity", fromCity);

        submitParams(params);
    }

    @Override
    public void setBirthday(final String birthday) {
        Map<String, String> params = createParams();
        // The birthday string is sent as given.
        params.put("birthday", birthday);

        submitParams(params);
    }

    @Override
    public void setAffective(String affective) {
        Map<String, String> params = createParams();
        // The affective value is sent under the marriage key.
        params.put("marriage", affective);
        submitParams(params);
    }

    @Override
    public void setWeight(final String weight) {
        Map<String, String> params = createParams();
        // The weight string is sent as given.
        params.put("weight", weight);

        submitParams(params);
    }

    @Override
    public void setSchool(final String school) {
        Map<String, String> params = createParams();
        // The school value is sent under the edu key.
        params.put("edu", school);

        submitParams(params);
    }

    @Override
    public void setAge(final String age) {
        Map<String, String> params = createParams();
        // The age is sent as the caller's string, for example "25" from the age menu's label.
        params.put("age", age);

        submitParams(params);
    }
}
