package wechat;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat deposit order as the server answers it: the parameters of the WeChat pay request, and
 * extra, handed back in the pay result.
 */
@Keep
public class WechatOrder {
    @SerializedName("appid")
    public String appId;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("package")
    public String packageValue;
    @SerializedName("noncestr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timeStamp;
    @SerializedName("sign")
    public String sign;
    @SerializedName("extra")
    public String extra;
}
