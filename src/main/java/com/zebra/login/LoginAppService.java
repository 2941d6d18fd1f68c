/*
 * Registered through @RouterService as a singleton BaseAppContext under "login_app". On creation
 * it subscribes to the event bus, then either gives AesUtils the session uid or, when logged out
 * in the main process, calls JCollectionAuth.setAuth with false. A ReLoginEvent cancels matching,
 * shows a toast and logs out.
 */
package com.zebra.login;

import auth.ReLoginEvent;

import app.base.BaseAppContext;
import app.base.BaseApplication;

import org.greenrobot.eventbus.Subscribe;

import cn.jiguang.api.utils.JCollectionAuth;

import com.sankuai.waimai.router.annotation.RouterService;

import app.match.MatchManager;

import org.greenrobot.eventbus.ThreadMode;

import app.support.AesUtils;
import app.support.EventBusHelper;

import app.toast.CustomToast;

import app.util.CommonUtils;

@RouterService(interfaces = BaseAppContext.class, key = "login_app", singleton = true)
public class LoginAppService extends BaseAppContext {

    public final boolean isLoggedIn() {
        return UserSession.isActive();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the login check, so logged-in and logged-out users alike receive
        // ReLoginEvent.
        EventBusHelper.registerIfAbsent(this);
        // A logged-in user only gets AesUtils' current uid seeded from the session's. The early
        // return skips the collection-auth call.
        if (isLoggedIn()) {
            AesUtils.setCurrentUid(UserSession.getCurrentUid());
            return;
        }
        if (CommonUtils.isMainProcess(sAppContext)) {
            JCollectionAuth.setAuth(getAppContext(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoginEvent event) {
        // Runs on the main thread. It does nothing when there is no app context.
        if (getAppContext() != null) {
            MatchManager.INSTANCE.cancelMatching();
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "请重新登录").show();
            UserSession.logout();
        }
    }

}
