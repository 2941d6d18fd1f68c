/*
 * Keeps two in-memory maps keyed by account string: the IM SDK's NimUserInfo records, and UserInfo
 * objects parsed from each record's JSON extension. Records enter through buildCache (the SDK's
 * whole local store, with no event), through the update observer (which also posts an
 * AccountIdList on EventBus) or through direct cacheUserInfo calls. fetchUserInfo asks the server
 * for one account. It uses pendingCallbacks so that callers asking for the same account during an
 * in-flight request share that one request. Fetched results go only to the callbacks, and the
 * fetch paths never write them into the maps.
 */
package app.userinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zebra.common.model.UserInfo;

import app.util.GsonHelper;

import app.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserInfoCache {

    public static final String TAG = "IMUserInfoCache";

    /**
     * Holder idiom: the JVM initialises INSTANCE only when getInstance first touches this class,
     * and class initialisation is thread-safe, so the shared cache is created lazily without
     * locking.
     */
    public static class InstanceHolder {
        public static final UserInfoCache INSTANCE = new UserInfoCache();
    }

    public static UserInfoCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 用户信息缓存，方便查询AccountID
     */
    public Map<String, NimUserInfo> accountToNimInfo = new ConcurrentHashMap<>();

    /**
     * Parsed counterpart of accountToNimInfo; an account can be present in the NIM map but absent
     * here when its extension failed to parse.
     */
    public Map<String, UserInfo> accountToUserInfo = new ConcurrentHashMap<>();

    /**
     * Callbacks waiting on an in-flight fetchUserInfo request, by account; a key exists only from
     * issuing the request until its result or synchronous failure is delivered.
     */
    public Map<String, List<RequestCallback<NimUserInfo>>> pendingCallbacks =
            new ConcurrentHashMap<>();

    /**
     * Stores each record in both maps and, when notifyUserChanged is set, posts one AccountIdList
     * on EventBus. Accounts that are not decimal numbers are cached but left out of the event: for
     * accounts "1001" and "abc" the event carries [1001]. ConcurrentHashMap rejects null values,
     * so an extension that parses to null throws inside the try. That exception is only printed,
     * and any earlier UserInfo for that account stays in place.
     */
    public final void cacheUserInfos(List<NimUserInfo> userInfoList, boolean notifyUserChanged) {
        if (null == userInfoList || userInfoList.isEmpty()) {
            return;
        }

        List<Long> accountIdList = new ArrayList<>();
        for (NimUserInfo userInfo : userInfoList) {
            String account = userInfo.getAccount();
            // Native
            accountToNimInfo.put(account, userInfo);

            try {
                accountIdList.add(Long.valueOf(account));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Java
            try {
                accountToUserInfo.put(account,
                        GsonHelper.parseString(userInfo.getExtension(), UserInfo.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // accounts cannot be empty here because the input was checked above, so the notify flag
        // alone decides whether the event is posted, even when accountIdList ended up empty.
        List<String> accounts = extractAccounts(userInfoList);
        // 基本用户信息变更，各取所需
        if (notifyUserChanged && null != accounts && !accounts.isEmpty()) {
            EventBus.getDefault().post(AccountIdList.create(accountIdList));
        }
    }

    /**
     * Single-record version of cacheUserInfos: the same two writes, but no id list and no EventBus
     * event.
     */
    public void cacheUserInfo(NimUserInfo userInfo) {
        if (null == accountToNimInfo || null == userInfo) {
            return;
        }
        String account = userInfo.getAccount();
        // Native
        accountToNimInfo.put(account, userInfo);

        // Java
        try {
            accountToUserInfo.put(account,
                    GsonHelper.parseString(userInfo.getExtension(), UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建用户信息缓存：缓存所有用户信息
     */

    public void buildCache() {
        // Merges into what is already cached rather than replacing it;
        // UserInfoCacheHelper.reloadCache clears first when a full rebuild is wanted.
        List<NimUserInfo> userInfos = NIMClient.getService(UserService.class).getAllUserInfo();
        cacheUserInfos(userInfos, false);
        Logger.info("%s build IMUserInfoCache completed, users count = %d", TAG, accountToNimInfo.size());
    }

    /**
     * 清除全部缓存
     */

    public void clearCache() {
        // Only the two maps are cleared; pendingCallbacks is left alone, so requests already in
        // flight still deliver to their callers.
        clearMaps();
    }

    public final void clearMaps() {
        accountToNimInfo.clear();
        accountToUserInfo.clear();
    }

    public final List<String> extractAccounts(List<NimUserInfo> userInfoList) {
        if (null == userInfoList || userInfoList.isEmpty()) {
            return null;
        }
        List<String> accounts = new ArrayList<>(userInfoList.size());
        for (NimUserInfo userInfo : userInfoList) {
            accounts.add(userInfo.getAccount());
        }
        return accounts;
    }

    /**
     * 通过account获取用户信息
     */

    public UserInfo getUserInfo(String account) {
        // An empty or null account skips the lookup and logs the entire map; a non-empty account
        // that is simply absent returns null without logging.
        if (!TextUtils.isEmpty(account) && null != accountToUserInfo) {
            return accountToUserInfo.get(account);
        }
        Logger.info("%s , getUserInfo null, account= %s , account2UserMap= %s", TAG, account, accountToUserInfo.toString());
        return null;
    }

    public NimUserInfo getNimUserInfo(String account) {
        if (!TextUtils.isEmpty(account) && null != accountToNimInfo) {
            return accountToNimInfo.get(account);
        }
        Logger.info("%s , getUserInfo null, account= %s , account2UserMap= %s", TAG, account, accountToNimInfo.toString());
        return null;
    }

    // 如果缓存没命中，从网易IM后台获取信息
    public void fetchUserInfo(final String account,
                               final RequestCallback<NimUserInfo> requestCallback) {
        // An empty account returns without calling requestCallback at all. The first caller for an
        // account creates the waiting list and starts one request. A second caller arriving before
        // the result only appends its callback and returns, so both are answered by the single
        // response.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (pendingCallbacks.containsKey(account)) {
            if (null != requestCallback) {
                try {
                    pendingCallbacks.get(account).add(requestCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // This same list object goes into pendingCallbacks, so callbacks appended later by other
        // callers are also reached by the synchronous-failure loop below.
        List<RequestCallback<NimUserInfo>> callbacks = new ArrayList<>();
        if (null != requestCallback) {
            try {
                callbacks.add(requestCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pendingCallbacks.put(account, callbacks);

        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);
        try {
            NIMClient.getService(UserService.class)
                    .fetchUserInfo(accounts)
                    .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                        @Override
                        public void onResult(int code, List<NimUserInfo> userInfos, Throwable exception) {
                            // A thrown error notifies each waiting callback through onException
                            // and drops the entry.
                            if (null != exception) {
                                List<RequestCallback<NimUserInfo>> failed = pendingCallbacks.remove(account);
                                if (null != failed) {
                                    for (RequestCallback<NimUserInfo> cb : failed) {
                                        cb.onException(exception);
                                    }
                                }
                                return;
                            }

                            boolean needCallback = null != pendingCallbacks.get(account)
                                    && pendingCallbacks.get(account).size() > 0;

                            // A 200 with an empty list still counts as success, and each callback
                            // gets onSuccess(null). Any other code sends onFailed(code) to each
                            // callback, and only the first record is used when several come back.
                            NimUserInfo userInfo = null;
                            if (code == 200 && null != userInfos &&
                                    !userInfos.isEmpty()) {
                                userInfo = userInfos.get(0);
                            }

                            if (needCallback) {
                                List<RequestCallback<NimUserInfo>> cbs = pendingCallbacks.get(account);
                                for (RequestCallback<NimUserInfo> cb : cbs) {
                                    if (code == 200) {
                                        cb.onSuccess(userInfo);
                                    } else {
                                        cb.onFailed(code);
                                    }
                                }
                            }
                            // 回调后清除相关Callback
                            pendingCallbacks.remove(account);
                        }
                    });
        } catch (Exception e) {
            // Reached if issuing the request throws synchronously; the entry is removed first so a
            // later call for this account can start a new request.
            pendingCallbacks.remove(account);
            for (RequestCallback<NimUserInfo> cb : callbacks) {
                cb.onException(e);
            }
        }
    }

    /**
     * Batch fetch with no deduplication and no caching: each call issues its own request and only
     * forwards the outcome to requestCallback, which may be null.
     */
    public void fetchUserInfos(List<String> accounts,
                               final RequestCallback<List<NimUserInfo>> requestCallback) {
        NIMClient.getService(UserService.class)
                .fetchUserInfo(accounts)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        if (null != requestCallback) {
                            requestCallback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (null != requestCallback) {
                            requestCallback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (null != requestCallback) {
                            requestCallback.onException(exception);
                        }
                    }
                });
    }

    /**
     * 查询本地数据源中是否存在account的用户信息
     */

    public boolean hasUserInfo(String account) {
        // Checks only the NIM map, so true can come back for an account whose UserInfo failed to
        // parse and whose getUserInfo returns null.
        return !TextUtils.isEmpty(account) && null != accountToNimInfo &&
                accountToNimInfo.containsKey(account);
    }

    /**
     * 用户信息变更通知
     */

    public Observer<List<NimUserInfo>> userInfoObserver = new Observer<List<NimUserInfo>>() {
        // Update events are cached with notifyUserChanged true, so each non-empty batch leads to
        // an AccountIdList post.
        @Override
        public void onEvent(List<NimUserInfo> users) {
            if (null == users || users.isEmpty()) {
                return;
            }
            cacheUserInfos(users, true);
        }
    };

    /**
     * 注册/注销用户信息变更通知
     */

    public void observeUserInfoUpdates(boolean enable) {
        // The same userInfoObserver instance is passed both to register and to unregister, which
        // lets enable=false remove the listener added by enable=true.
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoObserver, enable);
    }
}
