/*
 * Supplies the network layer's settings through AppConfig, registered with the router as a
 * singleton so the cached fields below are shared by all callers. The auth token comes from the
 * UserSession service and the channel is read once through ChannelUtils. Interceptor and converter
 * lists are rebuilt on each call. The signature and the client IP are computed lazily and kept in
 * instance fields. The IP arrives through a callback that also triggers a device-info report
 * whenever the value changes.
 */
package app.router.service;

import android.text.TextUtils;

import channel.ChannelUtils;

import app.base.BaseApplication;
import app.chat.UserSession;
import app.log.Logger;
import app.media.DeviceInfoInterceptor;
import app.media.NetLogInterceptor;
import app.net.AppConfig;
import app.net.PublicIpFetcher;
import app.support.AesUtils;
import app.util.DeviceUtils;
import app.util.FileUtils;

import com.google.gson.Gson;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.common.system.ConfigManager;

import converter.CustomConverterFactory;
import com.sankuai.waimai.router.Router;

import java.util.LinkedList;

import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

import interceptor.CommonParamInterceptor;
import interceptor.HeaderInterceptor;
import interceptor.SignatureInterceptor;

@RouterService(interfaces = AppConfig.class, singleton = true)
public class ApiConfigService implements AppConfig {
    public static final String signKey = "YOUR_SIGN_KEY";
    public static String cachedChannel;

    /**
     * Static so the channel is read at most once per process when the read succeeds.
     */
    public static String getChannel2() {
        if (TextUtils.isEmpty(cachedChannel)) {
            try {
                cachedChannel = ChannelUtils.readChannel(BaseApplication.getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed or empty read falls back to "official". Later calls therefore never retry
            // ChannelUtils.
            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = "official";
            }
        }
        return cachedChannel;
    }

    @Override
    public String getAuthInfo() {
        UserSession service = Router.getService(UserSession.class);
        // Returns an empty string rather than null when no UserSession service is registered.
        return service != null ? service.getToken() : "";
    }

    @Override
    public long getUid() {
        return AesUtils.getCurrentUid();
    }

    @Override
    public String getFlavor() {
        return "defaultFlavor";
    }

    @Override
    public String getChannel() {
        return getChannel2();
    }

    @Override
    public String getAppChannel() {
        return "lingyu";
    }

    @Override
    public LinkedList<Interceptor> getInterceptors() {
        // Each call builds a new list with new interceptor instances, kept in the order they are
        // added here.
        LinkedList<Interceptor> interceptors = new LinkedList<>();
        interceptors.add(new HeaderInterceptor());
        interceptors.add(new SignatureInterceptor());
        interceptors.add(new CommonParamInterceptor());
        interceptors.add(new DeviceInfoInterceptor());
        interceptors.add(new NetLogInterceptor());
        return interceptors;
    }

    @Override
    public LinkedList<Converter.Factory> getConverterFactories(Gson gson) {
        // Gson comes first in the list. If the caller registers factories in list order, Retrofit
        // consults it before the custom factory.
        LinkedList<Converter.Factory> factories = new LinkedList<>();
        factories.add(GsonConverterFactory.create(gson));
        factories.add(new CustomConverterFactory());
        return factories;
    }

    public String cachedParams;

    @Override
    public String getSign() {
        // Computed once and then cached. A channel or device id that changes afterwards is not
        // reflected in the signature.
        if (cachedParams != null) return cachedParams;
        return cachedParams = FileUtils.digest("platform=android" +
                "&channel=" + getChannel() + "&appChannel=" + getAppChannel() + "&version=1.6.2" +
                "&deviceId=" + DeviceUtils.getDeviceId() + signKey);
    }

    public PublicIpFetcher deviceInfo;
    public String deviceId = "";

    @Override
    public String getClientIp() {
        // Only the first call starts the fetch. Every call returns whatever deviceId holds at that
        // moment, which stays empty until the callback has run.
        if (deviceInfo == null) {
            deviceInfo = new PublicIpFetcher();
            deviceInfo.fetchPublicIp(new PublicIpFetcher.IpCallback() {
                @Override
                public void onIpReceived(String ip) {
                    // Compared before assigning, so the report is sent only when the received
                    // value differs from the stored one, including the first non-empty value.
                    boolean isDifferent = !TextUtils.equals(ip, deviceId);
                    deviceId = ip;
                    if (isDifferent) {
                        try {
                            Logger.info("DeviceInfo", "-------------------------------- 3");
                            ConfigManager.getInstance().reportDeviceInfo();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
        return deviceId;
    }


}
