package com.zebra.gift;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.common.model.GiftInfo;
import com.zebra.gift.view.GiftDisplayView;
import com.zebra.gift.view.GiftPanelView;
import com.zebra.gift.view.GiftPreviewView;

import app.chat.ChatViewFactory;
import app.util.GsonHelper;

/**
 * The gift views behind ChatViewFactory: the panel (floating view), the received-gift display
 * (card view, plays each gift's animation in turn) and the preview strip (banner view). One
 * display at a time: gift messages go to the one last created or attached.
 */
@RouterService(interfaces = ChatViewFactory.class, singleton = true)
public class GiftViewFactory implements ChatViewFactory {

    private GiftPanelView panelView;
    private GiftPreviewView previewView;
    private GiftDisplayView displayView;

    @Override
    public View createFloatingView(Activity activity, boolean darkMode, long targetUid, long streamId) {
        if (panelView != null) {
            panelView.destroy();
        }
        panelView = new GiftPanelView(activity, darkMode);
        panelView.setTargetUid(targetUid);
        panelView.setStreamId(streamId);
        return panelView;
    }

    @Override
    public View createCardView(Activity activity, long targetUid, long streamId) {
        recycle();
        displayView = new GiftDisplayView(activity);
        displayView.show();
        return displayView;
    }

    @Override
    public View createBannerView(Activity activity, boolean darkMode, long targetUid, long streamId, View.OnClickListener giftOnClickListener) {
        previewView = new GiftPreviewView(activity);
        previewView.setTargetUid(targetUid);
        previewView.setStreamId(streamId);
        previewView.setGiftOnClickListener(giftOnClickListener);
        return previewView;
    }

    @Override
    public void attachTo(Activity activity) {
        // A display already on screen keeps playing; otherwise one goes over the activity's content.
        if (displayView != null && displayView.getParent() != null && displayView.getContext() == activity) {
            return;
        }
        recycle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        displayView = new GiftDisplayView(activity);
        content.addView(displayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        displayView.show();
    }

    @Override
    public void showMessage(String giftJson) {
        // A long-link push carries the gift under "data"; a gift sent from this device is the bare GiftInfo.
        JsonObject json = GsonHelper.parseString(giftJson, JsonObject.class);
        if (json == null) {
            return;
        }
        JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : json;
        GiftInfo gift = GsonHelper.parseJsonObject(data, GiftInfo.class);
        if (displayView != null) {
            displayView.appendGift(gift);
        }
    }

    @Override
    public void show() {
        if (displayView != null) {
            displayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (panelView != null) {
            panelView.destroy();
            panelView = null;
        }
        if (previewView != null) {
            previewView.destroy();
            previewView = null;
        }
    }

    @Override
    public void recycle() {
        if (displayView == null) {
            return;
        }
        displayView.hide();
        displayView.onDestroy();
        if (displayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) displayView.getParent()).removeView(displayView);
        }
        displayView = null;
    }
}
