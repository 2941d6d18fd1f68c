// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the attachment of a sticker message, naming the sticker by its
// catalog and its chartlet.
package com.netease.yunxin.kit.chatkit.ui.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public class StickerAttachment implements MsgAttachment {
    private final String catalog;
    private final String chartLet;

    public StickerAttachment(String catalog, String chartLet) {
        this.catalog = catalog;
        this.chartLet = chartLet;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartLet() {
        return chartLet;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("catalog", catalog).put("chartlet", chartLet).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
