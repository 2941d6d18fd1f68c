/*
 * Full user profile that extends BaseUser. Gson fills it from server JSON, the is... helpers turn
 * the server's int codes into booleans, and the photo helpers build URL lists from the portrait
 * and photoList. It is passed between components as a Parcelable. writeToParcel, readFromParcel
 * and the Parcel constructor each handle the BaseUser part first and then the same fields in the
 * same order. Equality depends only on uid, so two profiles with different data but the same uid
 * are equal.
 */
package com.zebra.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zebra.biz_common.model.BaseUser;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UserInfo extends BaseUser {
    /**
     * Defaults to 1, so a profile without this field shows the card. It is not parcelled, so an
     * unparcelled copy is set back to 1.
     */
    public int showProfile = 1;//0未展示，1展示
    @SerializedName("nickStatus")
    public int nickStatus;
    @SerializedName("nickCheck")
    public String nickCheck;

    @SerializedName("birthday")
    public String birthday;
    @SerializedName("height")
    public int height;
    @SerializedName("weight")
    public int weight;
    @SerializedName("edu")
    public String edu;
    @SerializedName("jobOpt")
    public String business; // 行业选项
    @SerializedName("job")
    public String job;
    @SerializedName("country")
    public String country;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    /**
     * The JSON keys fromProvince and fromCity are stored in currentProvince and currentCity.
     * isInfoCompleted requires currentCity to be non-empty.
     */
    @SerializedName("fromProvince")
    public String currentProvince;
    @SerializedName("fromCity")
    public String currentCity;

    @SerializedName("portraitStatus")
    public int portraitStatus;
    @SerializedName("portraitCheck")
    public String portraitCheck;
    @SerializedName("status")
    public int status;
    @SerializedName("imPrice")
    public int imPrice;
    @SerializedName("videoPrice")
    public int videoPrice;
    @SerializedName("voicePrice")
    public int voicePrice;
    @SerializedName("constellation")
    public String constellation;
    public int friendCount;
    public int followCount;
    public int fansCount;
    public int newFansCount;
    /**
     * The JSON coin value is stored as an int here, while BalanceChangeMsg holds a coin balance as
     * a double.
     */
    @SerializedName("coin")
    public int balance;
    /**
     * 贝壳
     */
    @SerializedName("bean")
    public double incomeValue;

    @SerializedName("marriage")
    public String affective;
    /**
     * Read by isFollowed, which treats both 1 and 2 as followed.
     */
    @SerializedName("friendStatus")
    public int isFollow;

    @SerializedName("isAllowReal")
    public int enableVerify;//是否可视频验证

    @SerializedName("isOpenWord")
    public int isOpenWord;//是否用户自定义招呼语

    @SerializedName("imCount")
    public int imCount;//私信卡片

    @SerializedName("isHeart")
    public int hasHeart;//是否有红心

    @SerializedName("phone")
    public String phoneNumber;

    /**
     * Free minutes for video, voice and the one-discount offer, using the same JSON keys as
     * BalanceChangeMsg.
     */
    @SerializedName("videoTime")
    public int videoFreeMinutes;
    @SerializedName("voiceTime")
    public int voiceFreeMinutes;
    @SerializedName("oneDiscountTime")
    public int oneDiscountMinutes;

    //语音招呼
    @SerializedName("voice")
    public String voice;
    @SerializedName("voiceLength")
    public long voiceLength;
    //视频招呼
    @SerializedName("video")
    public String video;
    @SerializedName("videoImg")
    public String videoThumb;
    @SerializedName("videoStatus")
    public int videoStatus;

    @SerializedName("voiceId")
    public long voiceId;//招呼语音id
    @SerializedName("videoId")
    public long videoId;//招呼视频id
    @SerializedName("videoLikeNum")
    public long videoLikeNum;//招呼视频喜欢数
    @SerializedName("videoLiked")
    public int videoLiked;//对方是否喜欢我的视频

    //卡片红点
    public int freeVideoUnread;

    //卡片任务
    public String heartLevelUrl;//牵手/心动提升指南
    /**
     * isShowTaskTip is true whenever this is non-empty, and complete follows the same rule through
     * isShowCompleteInfoTip.
     */
    public String task;//去完善
    public String complete;//Vip卡券已送到卡包，点此返回
    public String portraitTask;//头像
    public String photoTask;//照片
    public String videoTask;//视频
    public String userInfoTask;//个人信息
    public String callTips;
    public String visitTips;
    public String freeMsgTips;//免费聊天卡活动
    public int visitRead; //有无未读的近期访客数
    public int level;
    public String levelIcon;
    public double heartScore;
    public int visitNum;
    public String appChannel; //渠道
    public String location;
    public int star;
    /**
     * Gallery entries used by the photo helpers. This list is not parcelled, so an unparcelled
     * copy has a null photoList and those helpers return only the portrait.
     */
    public List<UploadImage> photoList;
    /**
     * Filled from the JSON key postsImgUrl. This list is not parcelled either.
     */
    @SerializedName("postsImgUrl")
    public List<UploadImage> momentList;
    //newcomer=1 表示新用户
    @SerializedName("newUser")
    public int newcomer;
    //一键打招呼
    public int sayHello;
    //2 表示已拉黑，1 表示未拉黑
    public int isBlack;
    /**
     * Plain string list that, unlike photoList, is written to the parcel.
     */
    public List<String> photos;
    //视频时长
    @SerializedName("videoLength")
    public String videoLength;
    public int button;
    public String buttonTitle;

    /**
     * True only for 2; 1, 0 (the int default) and any other value count as not blacklisted.
     */
    public boolean black(){
        return isBlack == 2;
    }

    /**
     * Equality uses only the uid inherited from BaseUser and ignores every other field. Null or
     * any object that is not a UserInfo is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo user = (UserInfo) obj;
        return !(user.uid != uid);
    }

    /**
     * True while sayHello is still 0, which is also its value when the JSON omits it.
     */
    public boolean isFirstSayHello() {
        return sayHello == 0;
    }

    /**
     * Writes 2 for blocked and 1 for not blocked, so black() returns the same flag. It never
     * writes 0.
     */
    public void setBlack(boolean blackUser){
        if(blackUser){
            isBlack = 2;
        } else {
            isBlack = 1;
        }
    }

    /**
     * gender comes from BaseUser. 1 is man and 0 is woman, so any other value makes both isMan and
     * isWoman false.
     */
    public boolean isMan() {
        return gender == 1;
    }

    public boolean isWoman() {
        return gender == 0;
    }

    public boolean isNewcomer() {
        return newcomer == 1;
    }

    /**
     * Always true, so getAvailablePhotos adds the portrait whenever needPortrait is set.
     */
    public boolean isPortraitAvailable() {
        return true;
    }

    /**
     * Always false, whatever portraitStatus holds.
     */
    public boolean isPortraitVerifying() {
        return false;
    }

    /**
     * Both 1 and 2 count as followed; 0 and any other value do not.
     */
    public boolean isFollowed() {
        return isFollow == 1 || isFollow == 2;
    }

    public boolean isOpenWord() {
        return isOpenWord == 1;
    }

    public boolean isEnableVerify() {
        return enableVerify == 1;
    }

    public boolean isNickNameVerifying() {
        return nickStatus == 1;
    }

    /**
     * Uses portrait from BaseUser and falls back to portraitUrl when portrait is null or empty.
     * The fallback itself may be null or empty.
     */
    public String getPortrait() {
        if (!TextUtils.isEmpty(portrait)) {
            return portrait;
        }
        return portraitUrl;
    }

    /**
     * Same as getAvailablePhotos(true), so the portrait comes first.
     */
    public List<String> getAvailablePhotos() {
        return getAvailablePhotos(true);
    }

    /**
     * Builds a new list with the portrait first when needPortrait is set, then the url of each
     * photo whose state is STATE_NORMAL. Reviewing, rejected and client-side items are skipped.
     * Example: needPortrait true and photo states [0, 1, 0] give [portrait, url0, url2]. With a
     * null or empty photoList the result is just [portrait], or an empty list when needPortrait is
     * false.
     */
    public List<String> getAvailablePhotos(boolean needPortrait) {
        // True when photoList is null or empty; in that case only the portrait part is returned.
        boolean shouldAddPortraits = photoList == null || photoList.size() == 0;

        List<String> allAvailablePhotos = new ArrayList<>();
        if (needPortrait && isPortraitAvailable()) {
            allAvailablePhotos.add(getPortrait());
        }

        if (shouldAddPortraits) {
            return allAvailablePhotos;
        }

        for (UploadImage photo : photoList) {
            if (photo.state == UploadImage.STATE_NORMAL) {
                allAvailablePhotos.add(photo.url);
            }
        }
        return allAvailablePhotos;
    }

    /**
     * Puts getPortrait() first, even when it is null or empty, then adds getThum() of every photo
     * without checking state. Photos with no links add empty strings. Example: three photos give
     * four entries.
     */
    public List<String> getThumPhotos() {
        boolean shouldAddPortraits = photoList == null || photoList.size() == 0;

        List<String> allAvailablePhotos = new ArrayList<>();
        allAvailablePhotos.add(getPortrait());

        if (shouldAddPortraits) {
            return allAvailablePhotos;
        }

        for (UploadImage photo : photoList) {
            allAvailablePhotos.add(photo.getThum());
        }
        return allAvailablePhotos;
    }


    /**
     * Works like getThumPhotos but adds each photo's raw url field, which may be null, with no
     * state check. Index 0 is always the portrait, so photoList index i ends up at i + 1.
     */
    public List<String> getPhotos() {
        boolean shouldAddPortraits = photoList == null || photoList.size() == 0;

        List<String> allPhotos = new ArrayList<>();
        allPhotos.add(getPortrait());

        if (shouldAddPortraits) {
            return allPhotos;
        }

        for (UploadImage photo : photoList) {
            allPhotos.add(photo.url);
        }
        return allPhotos;
    }

    /**
     * Needs non-zero height and weight and non-empty affective, edu, job, city and currentCity;
     * birthday, province and business are not checked. Example: every field filled but weight 0
     * gives false.
     */
    public boolean isInfoCompleted() {
        return height != 0 && weight != 0 && !TextUtils.isEmpty(affective) && !TextUtils.isEmpty(edu) && !TextUtils.isEmpty(job) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(currentCity);
    }

    /**
     * True only for 1, which is also the field's starting value.
     */
    public boolean isShowProfileCard() {
        return showProfile == 1;
    }

    /**
     * True only when freeVideoUnread is exactly 1.
     */
    public boolean isShowMelmeRaTip() {
        return freeVideoUnread == 1;
    }

    /**
     * Any non-empty text counts, including whitespace.
     */
    public boolean isShowTaskTip() {
        return task != null && !task.isEmpty();
    }

    public boolean isShowCompleteInfoTip() {
        return complete != null && !complete.isEmpty();
    }

    public double getHeartScore() {
        return heartScore;
    }

    /** The heart-level guide page. */
    public String getHeartScoreUrl() {
        return heartLevelUrl;
    }

    /**
     * True only for 1; 0 and any other value give false.
     */
    public boolean isVideoLiked() {
        return videoLiked == 1;
    }

    /**
     * No-arg constructor used by Gson and by direct creation. Field initializers such as
     * showProfile = 1 still run.
     */
    public UserInfo() {
    }

    /**
     * Refills an existing instance: the BaseUser part first, then this class's fields in exactly
     * the order writeToParcel writes them. Changing the order on one side shifts every later read.
     * Fields that are not read, such as showProfile, photoList, momentList, level, heartScore and
     * the tip strings, keep their current values.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.nickStatus = in.readInt();
        this.nickCheck = in.readString();
        this.birthday = in.readString();
        this.height = in.readInt();
        this.weight = in.readInt();
        this.edu = in.readString();
        this.business = in.readString();
        this.job = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.currentProvince = in.readString();
        this.currentCity = in.readString();
        this.portraitStatus = in.readInt();
        this.portraitCheck = in.readString();
        this.status = in.readInt();
        this.imPrice = in.readInt();
        this.videoPrice = in.readInt();
        this.voicePrice = in.readInt();
        this.constellation = in.readString();
        this.friendCount = in.readInt();
        this.followCount = in.readInt();
        this.fansCount = in.readInt();
        this.newFansCount = in.readInt();
        this.balance = in.readInt();
        this.incomeValue = in.readDouble();
        this.affective = in.readString();
        this.isFollow = in.readInt();
        this.enableVerify = in.readInt();
        this.isOpenWord = in.readInt();
        this.imCount = in.readInt();
        this.hasHeart = in.readInt();
        this.phoneNumber = in.readString();
        this.videoFreeMinutes = in.readInt();
        this.voiceFreeMinutes = in.readInt();
        this.oneDiscountMinutes = in.readInt();
        this.voice = in.readString();
        this.voiceLength = in.readLong();
        this.video = in.readString();
        this.videoThumb = in.readString();
        this.videoStatus = in.readInt();
        this.voiceId = in.readLong();
        this.videoId = in.readLong();
        this.videoLikeNum = in.readLong();
        this.videoLiked = in.readInt();
        this.task = in.readString();
        this.complete = in.readString();
        this.portraitTask = in.readString();
        this.photoTask = in.readString();
        this.videoTask = in.readString();
        this.userInfoTask = in.readString();
        this.newcomer = in.readInt();
        this.sayHello = in.readInt();
        this.isBlack = in.readInt();
        // createStringArrayList returns null when a null list was written, so a null photos list
        // stays null.
        this.photos = in.createStringArrayList();
    }

    /**
     * Writes the BaseUser part, then this class's fields. The order and each type must match both
     * readers: writeInt pairs with readInt, writeLong with readLong, writeDouble with readDouble.
     * For example, balance travels as an int and incomeValue as a double.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because both readers read it before these fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.nickStatus);
        dest.writeString(this.nickCheck);
        dest.writeString(this.birthday);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
        dest.writeString(this.edu);
        dest.writeString(this.business);
        dest.writeString(this.job);
        dest.writeString(this.country);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.currentProvince);
        dest.writeString(this.currentCity);
        dest.writeInt(this.portraitStatus);
        dest.writeString(this.portraitCheck);
        dest.writeInt(this.status);
        dest.writeInt(this.imPrice);
        dest.writeInt(this.videoPrice);
        dest.writeInt(this.voicePrice);
        dest.writeString(this.constellation);
        dest.writeInt(this.friendCount);
        dest.writeInt(this.followCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.newFansCount);
        dest.writeInt(this.balance);
        dest.writeDouble(this.incomeValue);
        dest.writeString(this.affective);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.enableVerify);
        dest.writeInt(this.isOpenWord);
        dest.writeInt(this.imCount);
        dest.writeInt(this.hasHeart);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.videoFreeMinutes);
        dest.writeInt(this.voiceFreeMinutes);
        dest.writeInt(this.oneDiscountMinutes);
        dest.writeString(this.voice);
        dest.writeLong(this.voiceLength);
        dest.writeString(this.video);
        dest.writeString(this.videoThumb);
        dest.writeInt(this.videoStatus);
        dest.writeLong(this.voiceId);
        dest.writeLong(this.videoId);
        dest.writeLong(this.videoLikeNum);
        dest.writeInt(this.videoLiked);
        dest.writeString(this.task);
        dest.writeString(this.complete);
        dest.writeString(this.portraitTask);
        dest.writeString(this.photoTask);
        dest.writeString(this.videoTask);
        dest.writeString(this.userInfoTask);
        dest.writeInt(this.newcomer);
        dest.writeInt(this.sayHello);
        dest.writeInt(this.isBlack);
        dest.writeStringList(this.photos);
    }

    /**
     * Same read sequence as readFromParcel, written out again because super(in) must be the first
     * statement in a constructor. A change to either reader must also be made to the other reader
     * and to writeToParcel. An instance built here has no photoList, so getPhotos and
     * getThumPhotos return only the portrait.
     */
    public UserInfo(Parcel in) {
        super(in);
        this.nickStatus = in.readInt();
        this.nickCheck = in.readString();
        this.birthday = in.readString();
        this.height = in.readInt();
        this.weight = in.readInt();
        this.edu = in.readString();
        this.business = in.readString();
        this.job = in.readString();
        this.country = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.currentProvince = in.readString();
        this.currentCity = in.readString();
        this.portraitStatus = in.readInt();
        this.portraitCheck = in.readString();
        this.status = in.readInt();
        this.imPrice = in.readInt();
        this.videoPrice = in.readInt();
        this.voicePrice = in.readInt();
        this.constellation = in.readString();
        this.friendCount = in.readInt();
        this.followCount = in.readInt();
        this.fansCount = in.readInt();
        this.newFansCount = in.readInt();
        this.balance = in.readInt();
        this.incomeValue = in.readDouble();
        this.affective = in.readString();
        this.isFollow = in.readInt();
        this.enableVerify = in.readInt();
        this.isOpenWord = in.readInt();
        this.imCount = in.readInt();
        this.hasHeart = in.readInt();
        this.phoneNumber = in.readString();
        this.videoFreeMinutes = in.readInt();
        this.voiceFreeMinutes = in.readInt();
        this.oneDiscountMinutes = in.readInt();
        this.voice = in.readString();
        this.voiceLength = in.readLong();
        this.video = in.readString();
        this.videoThumb = in.readString();
        this.videoStatus = in.readInt();
        this.voiceId = in.readLong();
        this.videoId = in.readLong();
        this.videoLikeNum = in.readLong();
        this.videoLiked = in.readInt();
        this.task = in.readString();
        this.complete = in.readString();
        this.portraitTask = in.readString();
        this.photoTask = in.readString();
        this.videoTask = in.readString();
        this.userInfoTask = in.readString();
        this.newcomer = in.readInt();
        this.sayHello = in.readInt();
        this.isBlack = in.readInt();
        this.photos = in.createStringArrayList();
    }

    /**
     * Android calls this to rebuild a UserInfo through the Parcel constructor, not through
     * readFromParcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
