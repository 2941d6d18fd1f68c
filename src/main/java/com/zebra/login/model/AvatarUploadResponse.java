/*
 * Extends FileUploadResponse with an int read from the JSON key "state", kept by @Keep for Gson.
 */
package com.zebra.login.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.model3.FileUploadResponse;

@Keep
public class AvatarUploadResponse extends FileUploadResponse {
    @SerializedName("state")
    public int state;
}
