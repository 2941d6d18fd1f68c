// Stand-in for the NetEase YunXin IM UIKit (common-ui): a contact's avatar image (a Fresco drawee here).
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class ContactAvatarView extends SimpleDraweeView {
    public ContactAvatarView(Context context) {
        super(context);
    }

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String url, String name) {
        setImageURI(url);
        setContentDescription(name);
    }
}
