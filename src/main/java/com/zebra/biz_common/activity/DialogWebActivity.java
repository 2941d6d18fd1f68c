/*
 * Shows the parent web activity as a centred floating panel without a title bar. It is started
 * with a notification string extra and closes with a centre fade animation.
 */
package com.zebra.biz_common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import app.util.DisplayUtil;

import com.ixdeza.widget.ResourceIds;

public class DialogWebActivity extends WebViewActivity {

    public static Intent createIntent(Context context, String notification) {
        Intent intent = new Intent(context, DialogWebActivity.class);
        intent.putExtra("extra_notification", notification);
        // NEW_TASK lets the intent be started from a non-activity context such as a service or the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(ResourceIds.AnimRes.fade_in_center,
                ResourceIds.AnimRes.fade_out_center);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the parent's onCreate
        // runs.
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);

        if (webView == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // Width leaves 32 dp on each side of the shorter screen side: with a 1080 px side at
        // density 3, the margin is 96 px and the width is 888 px. Height is three quarters of the
        // longer side, so 2400 px gives 1800 px.
        int margin = DisplayUtil.dpToPxRounded(32.0F);
        layoutParams.width = DisplayUtil.getScreenMinSide() - margin * 2;
        layoutParams.height = (int) (DisplayUtil.getScreenMaxSide() * 3 / 4f);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        webView.setLayoutParams(layoutParams);
    }

}
