/*
 * Pairs interaction entries with recommended users; @Keep preserves it through code shrinking.
 */
package com.netease.yunxin.kit.conversationkit.ui.model;

import androidx.annotation.Keep;

import com.zebra.common.model.UserInfo;

import java.util.List;

@Keep
public class InteractionData {
    public List<InteractionInfo> list;
    public List<UserInfo> userRecommendList;
}
