// Stand-in for the NetEase YunXin IM UIKit (common-ui): a drop-down list of actions shown in a PopupWindow.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ContentListPopView {
    private final PopupWindow window;

    private ContentListPopView(PopupWindow window) {
        this.window = window;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        window.showAsDropDown(anchor, -xOff, yOff);
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Item {
        private final View view;

        public Item(View view) {
            this.view = view;
        }

        public View getView() { return view; }
    }

    public static class Builder {
        private final Context context;
        private final List<Item> items = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(Item item) {
            if (item != null) items.add(item);
            return this;
        }

        public ContentListPopView build() {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            PopupWindow w = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            for (Item i : items) {
                list.addView(i.getView());
            }
            return new ContentListPopView(w);
        }
    }
}
