/*
 * User profile model that Gson fills through the serialized names on its fields and that is passed
 * between components as a Parcelable; @Keep stops shrinking from renaming the fields Gson needs.
 * The verification flags are integers where only 1 means verified. writeToParcel, the Parcel
 * constructor and readFromParcel share one field order, which must stay identical in all three.
 */
package com.zebra.biz_common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseUser implements Parcelable {

    @SerializedName("uid")
    public long uid;
    @SerializedName("sex")
    public int gender;
    @SerializedName("portrait")
    public String portrait;
    @SerializedName("portraitUrl")
    public String portraitUrl;
    @SerializedName("nick")
    public String nickName;
    @SerializedName("mySign")
    public String signature;
    @SerializedName("age")
    public int age;
    /**
     * Without a SerializedName, Gson maps this field under its own name "online".
     */
    public int online;
    @SerializedName("isRealName")
    public int namedVerify;
    @SerializedName("isRealPerson")
    public int humanVerify;
    @SerializedName("officialVerify")
    public int officialVerify;

    public BaseUser() {
    }

    public String getAvatar() {
        // portrait wins when non-empty; otherwise portraitUrl is returned as it is, even if null
        // or empty.
        if (!TextUtils.isEmpty(portrait)) {
            return portrait;
        }
        return portraitUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getNick() {
        return nickName;
    }

    public String getSignature(boolean defaultText) {
        // The fixed placeholder is returned only when defaultText is true and the signature is
        // null or empty; with false, a null signature is returned unchanged.
        return defaultText && TextUtils.isEmpty(signature) ?
                "TA还没有签名" :
                signature;
    }

    public long getUid() {
        return uid;
    }

    /**
     * 实打实的验证过
     *
     * @return true for fully verify user
     */
    public boolean isFullVerify() {
        // Both flags must equal 1: humanVerify 1 with namedVerify 0 gives false.
        return isHumanVerify() && isNameVerify();
    }

    public boolean isHumanVerify() {
        // Any value other than 1, including the default 0, counts as unverified.
        return 1 == humanVerify;
    }

    public boolean isNameVerify() {
        return 1 == namedVerify;
    }

    //官方认证
    public boolean isOfficialVerify() {
        return 1 == officialVerify;
    }

    public void readFromParcel(Parcel in) {
        // Same read order as the Parcel constructor; changing one means changing writeToParcel and
        // both readers together.
        uid = in.readLong();
        gender = in.readInt();
        portrait = in.readString();
        portraitUrl = in.readString();
        nickName = in.readString();
        signature = in.readString();
        age = in.readInt();
        online = in.readInt();
        namedVerify = in.readInt();
        humanVerify = in.readInt();
        officialVerify = in.readInt();
    }

    public void setAvatar(String avatar) {
        // Writes portrait, which getAvatar prefers, so portraitUrl is no longer returned once this
        // is non-empty.
        this.portrait = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nickName = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /*-------------以下为Parcelable相关接口 --------------*/

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is uid, gender, portrait, portraitUrl, nickName, signature, age, online, then the
        // three verification flags; readers must consume the same sequence.
        dest.writeLong(uid);
        dest.writeInt(gender);
        dest.writeString(portrait);
        dest.writeString(portraitUrl);
        dest.writeString(nickName);
        dest.writeString(signature);
        dest.writeInt(age);
        dest.writeInt(online);
        dest.writeInt(namedVerify);
        dest.writeInt(humanVerify);
        dest.writeInt(officialVerify);
    }

    public BaseUser(Parcel in) {
        uid = in.readLong();
        gender = in.readInt();
        portrait = in.readString();
        portraitUrl = in.readString();
        nickName = in.readString();
        signature = in.readString();
        age = in.readInt();
        online = in.readInt();
        namedVerify = in.readInt();
        humanVerify = in.readInt();
        officialVerify = in.readInt();
    }
}
