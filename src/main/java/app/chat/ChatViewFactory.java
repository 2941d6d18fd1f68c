package app.chat;

import android.app.Activity;
import android.view.View;

/**
 * The gift UI as a router service: the chat and call screens ask it for the gift panel (floating
 * view), the received-gift display (card view) and the gift preview strip (banner view), and hand
 * it the gift JSON of each received or sent gift to play.
 */
public interface ChatViewFactory {

    View createFloatingView(Activity activity, boolean darkMode, long targetUid, long streamId);

    View createCardView(Activity activity, long targetUid, long streamId);

    View createBannerView(Activity activity, boolean darkMode, long targetUid, long streamId, View.OnClickListener giftOnClickListener);

    void attachTo(Activity activity);

    void showMessage(String giftJson);

    void show();

    void hide();

    void recycle();
}
