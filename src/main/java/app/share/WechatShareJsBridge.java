/*
 * Exposes JavaScript-callable methods to a WebView and is registered with the router under the key
 * zbJsBridge. Saving a base64 image runs from onSaveImage or onSaveAndShareToWechat through
 * checkAndSave to requestPermissionsAndSave. Once permission is granted,
 * SaveImagePermissionCallback decodes the image and calls saveBitmapToGallery. Its
 * SaveResultObserver then either shares the bitmap to WeChat or shows a saved toast. Link sharing
 * goes straight to WechatApi, and downloadFile hands http and https links to an external viewer.
 */
package app.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.biz_common.web.BaseJSBridge;

import app.log.Logger;

import app.log.Logger;

import rx.android.schedulers.AndroidSchedulers;

import observer.SimpleObserver;

import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import rx.schedulers.Schedulers;

import app.support.RxUtils;

import app.toast.CustomToast;

import app.util.BitmapUtil;
import util.PermissionHelper;

import wechat.WechatApi;

import java.util.Calendar;
import java.util.List;

@RouterService(key = "zbJsBridge", interfaces = BaseJSBridge.class )
public class WechatShareJsBridge extends BaseJSBridge {

    /**
     * Replaced by each requestPermissionsAndSave call with that call's builder.
     */
    public PermissionBuilder permissionRequest;

    public WechatShareJsBridge(Context con, WebView web) {
        super(con, web);
    }

    /**
     * Only logs its argument; nothing is dispatched.
     */
    @JavascriptInterface
    public void callHandler(Object params) {
        Logger.debugArgs("callHandler(%s)", params);
    }

    /**
     * Only http and https URLs get through, compared without regard to case. Any other scheme, or
     * a string with no scheme, returns silently. An https URL is opened as a browsable VIEW
     * intent.
     */
    @JavascriptInterface
    public void downloadFile(String url) {
        Logger.log("ZbJsBridge", "downloadFile:" + url);
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * 保存邀请码图片到本地
     */
    public void saveBitmapToGallery(Bitmap bitmap, boolean isRecycle, Observer<Uri> observer) {
        try {
            // Runs the insert on an IO thread and delivers the result to the observer on the main
            // thread. An exception thrown inside the work is only logged.
            Observable.create(new Observable.OnSubscribe<Uri>() {
                @Override
                public void call(Subscriber<? super Uri> subscriber) {
                    try {
                        Context context = BaseApplication.getApp();
                        // The title carries the current time as text, so each save is labelled
                        // with the moment it was made.
                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                                "LY_invitation_code_" + Calendar.getInstance().getTime(), "invitation image");
                        // A non-empty result becomes the Uri for onNext; an empty or missing one
                        // goes to onError.
                        if (url != null && !url.isEmpty()) {
                            subscriber.onNext(Uri.parse(url));
                        } else {
                            subscriber.onError(new Throwable());
                        }
                    } catch (Throwable e) {
                        Logger.logException(e);
                    } finally {
                        // Recycles the bitmap only when the caller asks for it, in finally, so it
                        // runs whether the insert succeeded, failed or threw.
                        if (isRecycle) {
                            BitmapUtil.recycleQuietly(bitmap);
                        }
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 保存链接图片到本地
     */
    public void saveImageFromUrl(String url_1, Observer<Uri> observer) {
        try {
            // Glide's get() blocks until the image loads, so this work runs on an IO scheduler.
            // Without observeOn, the observer is also called on that thread.
            Observable.create(new Observable.OnSubscribe<Uri>() {
                @Override
                public void call(Subscriber<? super Uri> subscriber) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = Glide.with(BaseApplication.getApp())
                                .asBitmap()
                                .load(url_1)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();

                        String url = MediaStore.Images.Media.insertImage(BaseApplication.getApp().getContentResolver(), bitmap,
                                "invitation_code_" + Calendar.getInstance().getTime(), "invitation image");
                        if (url != null && !url.isEmpty()) {
                            subscriber.onNext(Uri.parse(url));
                        } else {
                            subscriber.onError(new Throwable());
                        }
                    } catch (Throwable e) {
                        Logger.logException(e);
                    } finally {
                        // The downloaded bitmap is recycled even on success, because only the
                        // gallery Uri is emitted.
                        BitmapUtil.recycleQuietly(bitmap);
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe(observer);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Always reports true and checks no permission.
     */
    @JavascriptInterface
    public boolean checkFilePermission() {
        return true;
    }


    /**
     * 保存图片，授权后按需分享到微信
     *
     * @param base64Str       图片base64Str
     * @param isShareToWechat 是否分享到微信
     * @param scene           分享场景
     */
    public final void checkAndSave(String base64Str, boolean isShareToWechat, String scene) {
        // The permission request and save start from onNext once this observer receives a value;
        // the emitted integer itself is not used.
        RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {

            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                requestAndSave(WechatShareJsBridge.this, base64Str, isShareToWechat, scene);
            }
        });
    }

    public static void requestAndSave(WechatShareJsBridge bridge, String base64Str, boolean isShareToWechat, String scene) {
        bridge.requestPermissionsAndSave(base64Str, isShareToWechat, scene);
    }

    public final void requestPermissionsAndSave(String base64Str, boolean isShareToWechat, String scene) {
        // API 33 (TIRAMISU) and above ask for READ_MEDIA_IMAGES; older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        (permissionRequest = PermissionBuilder.create())
                .fromActivity(PermissionHelper.from(mContext))
                .permissions(permissions)
                .callback(new SaveImagePermissionCallback(this, base64Str, isShareToWechat, scene))
                .request();
    }

    /**
     * 申请权限后的回调
     */
    private static class SaveImagePermissionCallback extends PermissionCallback {

        /**
         * Holds the request arguments until the permission result arrives; SaveResultObserver
         * later reads isShareToWechat and scene from here.
         */
        private final WechatShareJsBridge bridge;
        private final String base64Str;
        private final boolean isShareToWechat;
        private final String scene;

        SaveImagePermissionCallback(WechatShareJsBridge bridge, String base64Str, boolean isShareToWechat, String scene) {
            this.bridge = bridge;
            this.base64Str = base64Str;
            this.isShareToWechat = isShareToWechat;
            this.scene = scene;
        }

        @Override
        public boolean onRationaleRequested(int requestCode, @NonNull List<String> perms) {
            return super.onRationaleRequested(requestCode, perms);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onGranted(int requestCode) {
            super.onGranted(requestCode);
            try {
                // Only the exact PNG data-URL prefix is stripped; a string without it is decoded
                // whole. Any exception from decoding or starting the save is printed and the flow
                // stops.
                String imageData = base64Str.replace("data:image/png;base64,", "");
                byte[] bytes = Base64.decode(imageData, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Passing false keeps the bitmap alive, because SaveResultObserver shares this
                // same bitmap after the insert.
                bridge.saveBitmapToGallery(bitmap, false, new SaveResultObserver(this, bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDenied(int requestCode, @NonNull List<String> perms) {
            super.onDenied(requestCode, perms);
        }

        /**
         * Runs on the main thread because saveBitmapToGallery observes there. It acts only in
         * onNext, which comes after the gallery insert returned a non-empty Uri.
         */
        private static class SaveResultObserver implements Observer<Uri> {

            private final SaveImagePermissionCallback permissionCallback;
            private final Bitmap bitmap;

            SaveResultObserver(SaveImagePermissionCallback permissionCallback, Bitmap bitmap) {
                this.permissionCallback = permissionCallback;
                this.bitmap = bitmap;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Uri uri) {
                // The Uri itself is not used; the decoded bitmap is what gets shared, with the
                // scene string mapped by parseShareScene.
                if (permissionCallback.isShareToWechat) {
                    WechatApi.Scene wechatScene = toShareScene(permissionCallback.scene);
                    //分享到微信
                    WechatApi.shareImage(null, null, null, bitmap, wechatScene);
                } else {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), "保存成功");
                }
            }
        }
    }


    /**
     * 保存图片到本地并且分享到微信
     */
    @JavascriptInterface
    public void onSaveAndShareToWechat(String base64Str, String scene) {
        // Checks for WeChat before anything else; without it, nothing is saved and only a
        // not-found toast is shown.
        boolean hasInstalledWechat = WechatApi.isInstalled();
        if (!hasInstalledWechat) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "未检测到微信");
            return;
        }
        checkAndSave(base64Str, true, scene);
    }

    /**
     * 保存图片到本地
     */
    @JavascriptInterface
    public void onSaveImage(String base64Str) {
        // Save-only path: there is no scene and no sharing, and success shows a toast.
        checkAndSave(base64Str, false, null);
    }

    @JavascriptInterface
    public void onShareLinkToWechat(String url, String title, String description, String thumbImage, String scene) {
        boolean hasInstalledWechat = WechatApi.isInstalled();
        if (!hasInstalledWechat) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "未检测到微信");
            return;
        }
        // Nothing is saved on this path; the scene string is mapped as in parseShareScene.
        WechatApi.shareLink(url, title, description, thumbImage, parseShareScene(scene));
    }


    /**
     * Returns the same mapping as parseShareScene.
     */
    public static WechatApi.Scene toShareScene(String scene) {
        return parseShareScene(scene);
    }

    /**
     * "0" maps to SESSION, "1" to TIMELINE and "2" to FAVORITE; null, empty or any other value
     * falls back to SESSION. Calling equals on the literal keeps a null scene from throwing.
     */
    @NonNull
    public static WechatApi.Scene parseShareScene(String scene) {
        WechatApi.Scene wechatScene = WechatApi.Scene.SESSION;
        if ("0".equals(scene)) {
            wechatScene = WechatApi.Scene.SESSION;
        } else if ("1".equals(scene)) {
            wechatScene = WechatApi.Scene.TIMELINE;
        } else if ("2".equals(scene)) {
            wechatScene = WechatApi.Scene.FAVORITE;
        }
        return wechatScene;
    }
}
