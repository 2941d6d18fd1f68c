/*
 * User profile fields that Gson maps from the JSON keys uid, nick, sex and portrait.
 */
package app.social.heart;

import com.google.gson.annotations.SerializedName;

/**
 * 用户资料
 *
 */
public class UserInfo2 {
    @SerializedName("uid")
    public long uid;
    @SerializedName("nick")
    public String nick;
    @SerializedName("sex")
    public int sex;
    @SerializedName("portrait")
    public String portrait;
}
