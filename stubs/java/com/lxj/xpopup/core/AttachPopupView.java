// Stand-in for XPopup (com.lxj.xpopup): a popup shown next to a view (XPopup.Builder.atView): below
// the anchor, moved by offsetX / offsetY, kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void placeContent() {
        View content = getPopupContentView();
        if (content == null || popupInfo == null) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        int x = 0;
        int y = 0;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);
            x = loc[0];
            y = loc[1] + anchor.getHeight();
        }
        // kept on the screen: a menu at an anchor near the right edge moves left by what it lacks
        content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int room = getResources().getDisplayMetrics().widthPixels - content.getMeasuredWidth();
        lp.leftMargin = Math.max(0, Math.min(x + popupInfo.offsetX, room));
        lp.topMargin = Math.max(0, y + popupInfo.offsetY);
        content.setLayoutParams(lp);
    }
}
