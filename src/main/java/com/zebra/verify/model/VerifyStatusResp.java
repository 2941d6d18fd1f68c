/*
 * Gson-mapped verification status: the verified flag, the avatar and its tip, a correct example
 * image with its text, and a list of wrong examples.
 */
package com.zebra.verify.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class VerifyStatusResp {
    @SerializedName("headImg")
    public String avatar; //实名头像

    @SerializedName("rightImg")
    public String right_avatar;

    @SerializedName("rightDesc")
    public String right_tip;

    @SerializedName("wrongImg")
    public ArrayList<Item> wrong_list;

    @SerializedName("headDesc")
    public String tip;

    public boolean verified;

    //重新实名提示
    public String portraitRemind;

    /**
     * One wrong example; JSON keys img and remark fill img and desc.
     */
    @Keep
    public class Item {
        @SerializedName("img")
        public String img;
        @SerializedName("remark")
        public String desc;
    }
}
