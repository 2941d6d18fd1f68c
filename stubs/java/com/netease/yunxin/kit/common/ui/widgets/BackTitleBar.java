// Stand-in for the NetEase YunXin IM UIKit (common-ui): title bar with a back button, a title and optional right actions.
package com.netease.yunxin.kit.common.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BackTitleBar extends LinearLayout {
    private final ImageView back;
    private final TextView title;
    private final TextView action;

    public BackTitleBar(Context context) {
        this(context, null);
    }

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setContentDescription("back");
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        title = new TextView(context);
        action = new TextView(context);
        action.setVisibility(GONE);
        addView(back);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(action);
    }

    public BackTitleBar setTitle(String text) { title.setText(text); return this; }
    public BackTitleBar setTitle(int res) { title.setText(res); return this; }
    public TextView getTitleTextView() { return title; }
    public ImageView getBackImageView() { return back; }
    public BackTitleBar setOnBackIconClickListener(View.OnClickListener l) { back.setOnClickListener(l); return this; }
    public BackTitleBar setActionText(String text) { action.setText(text); action.setVisibility(VISIBLE); return this; }
    public BackTitleBar setActionListener(View.OnClickListener l) { action.setOnClickListener(l); return this; }
    public TextView getActionTextView() { return action; }
}
