/*
 * Gson model for the server's system configuration. @Keep stops code shrinking from removing or
 * renaming members, so the fields still map to their JSON names.
 */
package com.zebra.biz_common.system;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.util.List;

@Keep
class SystemConfig {

    @SerializedName("portraitFlag")
    public String portraitFlag;

    @SerializedName("nickLib")
    public List<String> nickLib;

    @SerializedName("nickLibGirl")
    public List<String> nickLibGirl;

    @SerializedName("domain")
    public DomainConfig domain;

    @SerializedName("linkDomain")
    public DomainConfig linkDomain;

    /**
     * Integer rather than int, so a missing chatUpTop stays null instead of becoming 0.
     */
    @SerializedName("chatUpTop")
    @Nullable
    public Integer chatUpTop;

    @SerializedName("chatUpInterval")
    @Nullable
    public Integer chatUpInterval;

    public SystemConfig() {
    }

    /**
     * Host and port settings shared by domain and linkDomain. The ports are boxed, so absent
     * values stay null.
     */
    public static class DomainConfig {

        @SerializedName("domain")
        public String domain;

        @SerializedName("port")
        public Integer port;

        @SerializedName("slavePort")
        public Integer slavePort;
    }
}
