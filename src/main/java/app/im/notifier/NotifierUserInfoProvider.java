/*
 * Supplies the IM SDK's message notifications with sender avatars and titles, blocking the calling
 * thread with short timed waits on asynchronous lookups. For one-to-one chats the avatar URL comes
 * from the locally cached user's extension field or avatar, and for teams from the team icon. That
 * URL is resolved from a short link to its origin, fetched through Glide and, on failure, replaced
 * by a bundled default drawable. Titles come from an asynchronous nickname lookup.
 */
package app.im.notifier;

import app.userinfo.UserInfoHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider;

import androidx.annotation.NonNull;

import app.util.DisplayUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.request.RequestOptions;

import app.res.R;

public class NotifierUserInfoProvider implements UserInfoProvider {
    /**
     * Used both for Glide requests and for reading drawable resources, so it must stay valid while
     * notifications are built.
     */
    public Context context;

    public NotifierUserInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Fetches a 48dp square software bitmap, waiting at most 200 ms; an empty URL, a timeout or
     * any load error yields null.
     */
    public Bitmap loadAvatarBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap bitmap = null;
        FutureTarget<Bitmap> future = null;
        int size = DisplayUtil.dpToPxRounded(48f);
        try {
            future = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().disallowHardwareConfig().override(size, size))
                    .submit();
            // The timed get blocks the caller; on timeout the catch below cancels the pending
            // request so it does not keep running.
            bitmap = future.get(200, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            if (future != null) {
                future.cancel(true);
            }
        }
        return bitmap;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        return com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider.getUserInfoLocal(account);
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionTypeEnum, String account) {
        int defIconRes = R.drawable.default_user_cover;
        CountDownLatch latch = new CountDownLatch(1);
        // Single-element arrays let the anonymous callback below write results that this method
        // reads after the latch.
        String[] url = new String[1];
        String[] origin = new String[1];
        if (SessionTypeEnum.P2P == sessionTypeEnum) {
            UserInfo userInfo = getUserInfo(account);
            try {
                // Prefers the extension field; if it is empty, or reading it throws, the plain
                // avatar is used instead.
                url[0] = (userInfo != null) ? (String) userInfo.getExtensionMap().get("portraitUrl") : null;
                if (TextUtils.isEmpty(url[0]) && userInfo != null) {
                    url[0] = userInfo.getAvatar();
                }
            } catch (Exception e) {
                e.printStackTrace();
                url[0] = (userInfo != null) ? userInfo.getAvatar() : null;
            }
        } else if (SessionTypeEnum.Team == sessionTypeEnum) {
            Team team = TeamProvider.INSTANCE.getTeamById(account);
            url[0] = (team != null) ? team.getIcon() : null;
        }
        // Asks for the origin of a possibly shortened URL; the latch is released whatever result
        // code arrives.
        NIMClient.getService(NosService.class).getOriginUrlFromShortUrl(url[0]).setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String result, Throwable exception) {
                origin[0] = result;
                latch.countDown();
            }
        });
        try {
            // Only a callback that completes within 200 ms with a non-empty result replaces the
            // URL; otherwise the unresolved URL is kept.
            if (latch.await(200, TimeUnit.MILLISECONDS) && !TextUtils.isEmpty(origin[0])) {
                url[0] = origin[0];
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Worst case this method blocks about 400 ms: 200 ms for URL resolution plus 200 ms for
        // the image load.
        Bitmap bitmap = !TextUtils.isEmpty(url[0]) ? loadAvatarBitmap(url[0]) : null;
        if (null == bitmap) {
            // 加载默认头像
            if (SessionTypeEnum.Team == sessionTypeEnum || SessionTypeEnum.SUPER_TEAM == sessionTypeEnum) {
                defIconRes = com.solrodex.im.R.drawable.ic_notification_avatar_group;
            }
            Drawable drawable = context.getResources().getDrawable(defIconRes);
            // Non-bitmap drawables are not converted, so the method can still return null.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return bitmap;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        return null;
    }

    @Override
    public String getDisplayTitleForMessageNotifier(IMMessage message) {
        // Waits up to 1000 ms for the nickname; if the callback has not fired by then, null is
        // returned.
        CountDownLatch latch = new CountDownLatch(1);
        String[] nick = new String[1];
        UserInfoHelper.getUserInfo(message.getFromAccount(), new UserInfoHelper.UserInfoCallback() {
            @Override
            public void onResult(@NonNull com.zebra.common.model.UserInfo info) {
                nick[0] = info.getNick();
                latch.countDown();
            }
        });
        try {
            latch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return nick[0];
    }
}
