/*
 * Resolves an account to a parsed UserInfo and hands it to a UserInfoCallback. It reads
 * UserInfoCache first, then the IM SDK's local store, and otherwise fetches from the server
 * through UserInfoCache.fetchUserInfo. A record found in the SDK store is copied into the cache
 * before the result is delivered, while a fetched record is parsed directly and not stored.
 * UserInfoCallback adapts the SDK's list callback so that results arrive through onResult, with
 * logging defaults for failures.
 */
package app.userinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zebra.common.model.UserInfo;

import androidx.annotation.NonNull;

import app.util.GsonHelper;

import app.log.Logger;

import java.util.List;

public class UserInfoHelper {

    public static final String TAG = "UserInfoHelper";

    // 如果缓存中存在用户信息直接通过callBack返回，如果没有缓存，向网易IM后台拉取后，再通过callback返回
    public static void getUserInfo(String account, final UserInfoCallback callBack) {
        // 先从网易缓存中查找用户信息
        NimUserInfo nimUserInfo = UserInfoCache.getInstance().getNimUserInfo(account);
        // 先从Java缓存中查找用户信息
        UserInfo userInfo = UserInfoCache.getInstance().getUserInfo(account);
        // Lookup order is this cache, then the SDK's local store, then a network fetch. Only the
        // SDK record decides whether to fetch. A cached record with no parsed UserInfo reports
        // onFailed(-1).
        if (null == nimUserInfo) {
            // 缓存中没有则从网易IM SDK本地获取
            nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(account);
            if (null != nimUserInfo) {
                // 缓存网易IM用户信息
                UserInfoCache.getInstance().cacheUserInfo(nimUserInfo);
                // cacheUserInfo has just parsed the extension into the Java map, so this second
                // lookup picks up the UserInfo that the first one missed.
                if (userInfo == null) {
                    userInfo = UserInfoCache.getInstance().getUserInfo(account);
                }
            }
        }
        if (nimUserInfo == null) {
            // 网易IM后台拉取用户信息
            UserInfoCache.getInstance().fetchUserInfo(account,
                    new RequestCallback<NimUserInfo>() {
                        @Override
                        public void onSuccess(NimUserInfo param) {

                            // A 200 response with no record arrives here as a null param, and then
                            // callBack is not called at all. An empty extension, or one that
                            // parses to null, reports onFailed(-1).
                            if (null != callBack && null != param) {
                                String extension = param.getExtension();
                                if (TextUtils.isEmpty(extension)) {
                                    callBack.onFailed(-1);
                                    return;
                                }
                                UserInfo userInfo = GsonHelper.parseString(extension, UserInfo.class);
                                if (null != userInfo) {
                                    callBack.onResult(userInfo);
                                } else {
                                    callBack.onFailed(-1);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            if (null != callBack) {
                                callBack.onFailed(code);
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            if (null != callBack) {
                                callBack.onException(exception);
                            }
                        }
                    });
        } else if (null != userInfo) {
            // 用户信息正常
            callBack.onResult(userInfo);
        } else if (null != callBack) {
            callBack.onFailed(-1);
        }
    }


    public static String getDisplayName(NimUserInfo userInfo) {
        return "";
    }

    /**
     * getUserInfo delivers a single parsed UserInfo via onResult and never calls the list-based
     * onSuccess, which is left empty.
     */
    public static abstract class UserInfoCallback implements RequestCallback<List<NimUserInfo>> {
        @Override
        public void onSuccess(List<NimUserInfo> param) {
        }

        public abstract void onResult(@NonNull UserInfo userInfo);

        @Override
        public void onFailed(int code) {
            // Default failure handling only logs the code, including the -1 that getUserInfo uses
            // when no UserInfo could be parsed.
            Logger.error("onFailed(%d)", code);
        }

        @Override
        public void onException(Throwable exception) {
            if (null != exception) {
                exception.printStackTrace();
            }
        }
    }
}
