/*
 * Drives the info-completion screen through two independent requests: committing the profile and
 * uploading an avatar image. Each request keeps its own subscription, cancels the previous one
 * before starting, and is cancelled again when the presenter is destroyed. Results go back to the
 * view on the main thread only while isInitializedOrDestroyed is false. A successful commit also
 * stores the returned user info in UserSession before the view is told.
 */
package com.zebra.login.info_complete;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.base.BaseAppContext;

import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.login.UserSession;
import com.zebra.login.model.AvatarUploadResponse;

import app.response.ErrorMessages;

import login.UserServiceHolder;

import app.model.UserProfile2;

import app.archive.MediaUploader;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscription;

public class CompleteInfoPresenter extends BaseLifecyclePresenter {
  public final CompleteInfoContract.CompleteInfoView view;
  public Subscription uploadSubscription;
  public Subscription commitSubscription;

  public CompleteInfoPresenter(CompleteInfoContract.CompleteInfoView view) {
    super(view.getLifecycle());
    this.view = view;
  }

  @Override
  public void onPresenterDestroyed() {
    super.onPresenterDestroyed();
    // Cancels both in-flight requests so no callback reaches a destroyed view.
    unsubscribeAll(uploadSubscription, commitSubscription);
  }

  public void commitInfo(int sex, String icon, String nick, String birthday, String inviteCode) {
    // Cancelling the previous commit first means that, when commits are repeated, only the latest
    // request can report back.
    unsubscribeAll(commitSubscription);

    final UserProfile2 commitProfile = new UserProfile2();
    commitProfile.sex = sex;
    commitProfile.nick = nick;
    commitProfile.birthday = birthday;
    commitProfile.inviteCode = inviteCode;
    commitProfile.portrait = icon;

    commitSubscription = UserServiceHolder.getService().commitInfo(commitProfile)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ModelResponseSubscriber<UserInfo>() {
          @Override
          public void onResponseSucceed(UserInfo userInfo) {
            super.onResponseSucceed(userInfo);
            // The base handler runs first; then a result that arrives after the presenter is torn
            // down is dropped, so the session is left unchanged.
            if (isInitializedOrDestroyed())
              return;
            UserSession.setUserInfo(userInfo);
            view.onBusinessSuccess(null);
          }

          @Override
          public void onResponseFailed(int errCode, String errMsg) {
            super.onResponseFailed(errCode, errMsg);
            if (isInitializedOrDestroyed())
              return;
            // The server's error code and message are mapped to display text before the view
            // receives them.
            errMsg = ErrorMessages.INSTANCE.getErrorMessage(errCode, errMsg);
            view.onBusinessFailed(errMsg);
          }
        });
  }

  public void uploadAvatar(Uri uri) {
    // A new upload cancels the earlier one, so only the most recent image can call back.
    unsubscribeAll(uploadSubscription);

    // The uploader is built around the application context rather than the view, and the only
    // upload-specific part is the request override, which sends the file part and ignores args.
    final MediaUploader<AvatarUploadResponse> uploader = new MediaUploader<AvatarUploadResponse>((Application) BaseAppContext.getAppContext()) {
      @NonNull
      @Override
      public Observable<DataResponse<AvatarUploadResponse>> requestUpload(MultipartBody.Part part, Map<String, String> args) {
        return UserServiceHolder.getService().uploadImage(part);
      }
    };

    uploadSubscription = uploader.uploadImage(uri, new MediaUploader.UploadCallback<AvatarUploadResponse>() {
      public long contentLength;

      @Override
      public void onProgress(long progress) {
        super.onProgress(progress);
      }

      @Override
      public void onContentLength(long contentLength) {
        super.onContentLength(contentLength);
        // The content length is kept on this callback object only; nothing in the shown code reads
        // it afterward.
        this.contentLength = contentLength;
      }

      @Override
      public void onError(long errCode, String errMsg) {
        if (isInitializedOrDestroyed())
          return;
        if (view != null)
          view.onUploadError(errCode, errMsg);
      }

      @Override
      public void onSuccess(AvatarUploadResponse resData) {
        if (isInitializedOrDestroyed())
          return;
        // Forwards the server's state and URL unchanged; what state means is left to the view.
        if (view != null)
          view.onUploadSuccess(resData.state, resData.url);
      }
    });
  }
}
