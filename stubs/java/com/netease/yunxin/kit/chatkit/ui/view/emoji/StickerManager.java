// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): sticker images, looked up as assets "sticker/<catalog>/<chartlet>.png".
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

public class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public String getStickerUri(String catalog, String chartlet) {
        return "file:///android_asset/sticker/" + catalog + "/" + chartlet + ".png";
    }
}
