/*
 * Upload response that adds integer id and state fields, which Gson fills from the JSON keys of
 * the same names. @Keep retains the class.
 */
package com.zebra.profile.edit.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.model3.FileUploadResponse;

@Keep
public class AvatarUploadResponse extends FileUploadResponse {

    @SerializedName("id")
    public int id;

    @SerializedName("state")
    public int state;

}
