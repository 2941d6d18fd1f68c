// Stand-in for the NetEase YunXin IM UIKit (common-ui): taps on list items; each answers whether it consumed the tap.
package com.netease.yunxin.kit.common.ui.viewholder;

import android.view.View;

public interface ViewHolderClickListener {
    boolean onClick(View view, BaseBean data, int position);

    boolean onLongClick(View view, BaseBean data, int position);

    default boolean onAvatarClick(View view, BaseBean data, int position) {
        return false;
    }

    default boolean onAvatarLongClick(View view, BaseBean data, int position) {
        return false;
    }
}
