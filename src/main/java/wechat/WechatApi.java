package wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseApplication;
import app.pay.PayManager;

/**
 * WeChat share of the web pages' JS bridge: whether WeChat is installed, and an image or a link sent
 * to a chat, the timeline or favourites through the WeChat OpenSDK.
 */
public class WechatApi {

    public enum Scene {
        SESSION(SendMessageToWX.Req.WXSceneSession),
        TIMELINE(SendMessageToWX.Req.WXSceneTimeline),
        FAVORITE(SendMessageToWX.Req.WXSceneFavorite);

        final int value;

        Scene(int value) {
            this.value = value;
        }
    }

    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context != null ? context : BaseApplication.getInstance(), PayManager.WECHAT_APP_ID);
        api.registerApp(PayManager.WECHAT_APP_ID);
        return api;
    }

    public static boolean isInstalled() {
        return api(null).isWXAppInstalled();
    }

    /** Sends bitmap as an image message; title and description go with it when given. */
    public static boolean shareImage(Context context, String title, String description, Bitmap bitmap, Scene scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.title = title;
        message.description = description;
        return send(context, "img", message, scene);
    }

    /** Sends a web page link; thumbImage (a URL) is not fetched, WeChat shows its default thumb. */
    public static boolean shareLink(String url, String title, String description, String thumbImage, Scene scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        return send(null, "webpage", message, scene);
    }

    private static boolean send(Context context, String type, WXMediaMessage message, Scene scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = (scene != null ? scene : Scene.SESSION).value;
        return api(context).sendReq(req);
    }
}
