/*
 * Turns a user's profile fields into display labels: one key-to-text map and several lists of
 * short strings built from height, weight, education, relationship status, job, location, age,
 * gender and uid. Each getter reuses one cached collection, clears it, refills it and returns that
 * same instance. getImTags and getTags therefore share one map, and getTags1, getUserTags and
 * getUserTagsNoId share one list, so a later call to a sharing getter overwrites what an earlier
 * caller still holds.
 */
package com.zebra.common.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.BaseApplication;
import app.res.AppResources;

/**
 * 用户部分信息对象
 */
@Keep
public class UserProfile extends UserInfo {

    /**
     * These are transient, so Java serialization and Gson with default settings skip these derived
     * caches; the getters rebuild them on every call.
     */
    public transient LinkedTreeMap<String, String> tags;
    public transient List<String> infoTags;
    public transient List<String> locationTags;
    public transient List<String> userTags;

    /**
     * Yields at most one entry, under "body". Height 175 and weight 60 give "175cm 60kg"; height 0
     * and weight 120 give "110+kg" with no leading space; both zero leave the map empty.
     */
    public Map<String, String> getImTags() {
        if (tags == null) {
            tags = new LinkedTreeMap<>();
        }
        tags.clear();

        String body = "";
        if (height != 0) {
            body += height + "cm";
        }

        if (weight != 0) {
            if (!TextUtils.isEmpty(body)) {
                body += " ";
            }
            // Weights above 110 are capped in the label, so 111 and 200 both read "110+kg" while
            // 110 reads "110kg".
            body += weight > 110 ? "110+kg" : weight + "kg";
        }

        if (!TextUtils.isEmpty(body)) {
            tags.put("body", body);
        }
        return tags;
    }

    /**
     * Adds education, relationship status and job in that order and skips null or empty ones, so
     * the list holds zero to three items.
     */
    public List<String> getInfoTags() {
        if (infoTags == null) {
            infoTags = new ArrayList<>();
        }
        infoTags.clear();

        if (!TextUtils.isEmpty(edu)) {
            infoTags.add(edu);
        }

        if (!TextUtils.isEmpty(affective)) {
            infoTags.add(affective);
        }

        if (!TextUtils.isEmpty(job)) {
            infoTags.add(job);
        }

        return infoTags;
    }
    /**
     * Nothing is added after clearing, so the returned list is always empty.
     */
    public List<String> getLocationTags() {
        if (locationTags == null) {
            locationTags = new ArrayList<>();
        }
        locationTags.clear();

        return locationTags;
    }

    /**
     * Unlike the list getters, this puts age, relationship status, education, job, current
     * location, hometown and ID even when they are empty or zero; height and weight appear only
     * when non-zero. Gson's LinkedTreeMap iterates in insertion order, so the labels show in the
     * order put.
     */
    public Map<String, String> getTags() {
        if (tags == null) {
            tags = new LinkedTreeMap<>();
        }
        tags.clear();

        tags.put("年龄", "" + age);
        tags.put("情感状况", affective);
        if (height != 0) {
            tags.put("身高", height + "cm");
        }
        if (weight != 0) {
            tags.put("体重", weight > 110 ? "110+KG" : weight + "KG");
        }
        tags.put("学历", edu);
        tags.put("职业", job);
        tags.put("所在地", currentProvince + currentCity);
        // Only a null province switches to the localized keep-secret text; an empty province still
        // goes through concatenation with city.
        if (province == null) {
            tags.put("家乡", BaseApplication.getInstance().getResources().getString(AppResources.Strings.keep_secret));
        } else {
            tags.put("家乡", province + city);
        }

        tags.put("ID", "" + uid);

        return tags;
    }

    public List<String> getTags1() {
        if (userTags == null) {
            userTags = new ArrayList<>();
        }
        userTags.clear();
        // Any gender value other than 1, including 0, maps to the second label.
        String gender = this.gender == 1 ? "男" : "女" ;
        userTags.add(gender + " " + age + "岁");
        if (height > 0) {
            userTags.add(height + "cm");
        }
        if (weight > 0) {
            userTags.add(weight > 110 ? "110+kg" : weight + "kg");
        }
        if (!TextUtils.isEmpty(affective)) {
            userTags.add(affective);
        }
        if (!TextUtils.isEmpty(edu)) {
            userTags.add(edu);
        }
        if (!TextUtils.isEmpty(job)) {
            userTags.add(job);
        }
        userTags.add("ID "+uid);
        return userTags;
    }

    /**
     * Same as getUserTagsNoId, but with the ID entry first: uid 42, gender 1, age 25, height 180
     * and weight 0 give "ID 42", the gender-and-age entry, then "180cm".
     */
    public List<String> getUserTags() {
        if (userTags == null) {
            userTags = new ArrayList<>();
        }
        userTags.clear();
        userTags.add("ID "+uid);
        String gender = this.gender == 1 ? "男" : "女" ;
        userTags.add(gender + " " + age + "岁");
        if (height > 0) {
            userTags.add(height + "cm");
        }
        if (weight > 0) {
            userTags.add(weight > 110 ? "110+kg" : weight + "kg");
        }

        return userTags;
    }

    public List<String> getUserTagsNoId() {
        if (userTags == null) {
            userTags = new ArrayList<>();
        }
        userTags.clear();
        String gender = this.gender == 1 ? "男" : "女" ;
        userTags.add(gender + " " + age + "岁");
        if (height > 0) {
            userTags.add(height + "cm");
        }
        if (weight > 0) {
            userTags.add(weight > 110 ? "110+kg" : weight + "kg");
        }
        return userTags;
    }

}
