/*
 * Sets a fixed group of headers on outgoing OkHttp requests. The values come from the AppConfig
 * registered with Router, the version name read when the class loads, the last known location and
 * the device id. addCommonHeaders looks up AppConfig on its first call and keeps it in a static
 * field for all later calls. getRequestUrl reads a builder's URL through reflection.
 */
package app.net;

import app.contract2.VersionInfo;

import app.support.LocationUtils;

import app.util.DeviceUtils;

import com.sankuai.waimai.router.Router;

import java.lang.reflect.Field;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 通用请求头添加
 * platform,authInfo,sign,version,appChannel,channel,clientIp,latitude,longitude,deviceId
 */
public class CommonHeaders {
    public static final String signHeader = "sign";
    public static final String authInfoHeader = "authInfo";
    public static final String latitudeHeader = "latitude"; //纬度
    public static final String longitudeHeader = "longitude"; //经度
    public static final String versionHeader = "version";
    public static final String platformHeader = "platform";
    public static final String channelHeader = "channel";
    public static final String appChannelHeader = "appChannel";
    public static final String deviceIdHeader = "deviceId";
    public static final String clientIpHeader = "clientIp";
    public static final String androidPlatform = "android";

    /**
     * Read once when the class loads, so VersionInfo must already be registered with
     * Router.
     */
    public static int versionCode = Router.getService(VersionInfo.class).getVersionCode();
    /**
     * The version header carries this name, not the version code.
     */
    public static String versionName = Router.getService(VersionInfo.class).getVersionName();
    public static AppConfig appConfig;

    public static void addCommonHeaders(Request.Builder requestBuilder) {
        if (appConfig == null) {
            appConfig = Router.getService(AppConfig.class);
        }
        // Request.Builder.header replaces any existing value of the same name, so these override
        // headers the caller set earlier.
        requestBuilder.header(platformHeader, androidPlatform);
        requestBuilder.header(authInfoHeader, appConfig.getAuthInfo());
        requestBuilder.header(signHeader, appConfig.getSign());
        requestBuilder.header(versionHeader, versionName);
        requestBuilder.header(appChannelHeader, appConfig.getAppChannel());
        requestBuilder.header(channelHeader, appConfig.getChannel());
        requestBuilder.header(clientIpHeader, appConfig.getClientIp());
        double latitude = LocationUtils.getLatitude();
        double longitude = LocationUtils.getLongitude();
        // Both coordinates must be non-zero; for example, latitude 31.2 with longitude 0 sends
        // neither location header.
        if (Double.compare(latitude, 0) != 0 && Double.compare(longitude, 0) != 0) {
            requestBuilder.header(latitudeHeader, String.valueOf(latitude));
            requestBuilder.header(longitudeHeader, String.valueOf(longitude));
        }
        requestBuilder.header(deviceIdHeader, DeviceUtils.getDeviceId());
    }

    public static String getRequestUrl(Request.Builder builder) {
        String url = "unknown";
        try {
            if (builder == null) {
                return url;
            }
            // Reads the builder's private url field. A null builder, a missing field, or a null
            // URL (whose toString throws and is caught) all leave the result as "unknown".
            Field field = builder.getClass().getDeclaredField("url");
            field.setAccessible(true);
            url = ((HttpUrl) field.get(builder)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
