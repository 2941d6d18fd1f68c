package com.ixdeza.widget.wheel_menu.wheel;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MenuItem<T extends MenuItem<?>> implements Comparable<MenuItem<?>> {

    public String content;

    public boolean isPlaceHolder;

    public List<MenuItem<T>> subMenuItems;


    public MenuItem() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MenuItem{" +
                "content='" + content + '\'' +
                '}';
    }

    public MenuItem(String content) {
        this.content = content;
    }


    /**
     * Equal when contents match, including when both are null. A null argument ranks below this
     * item; otherwise plain String order applies, with null content ranking first. MenuAdapter.indexOf and WheelContainer use this
     * as equality.
     */
    @Override
    public int compareTo(MenuItem<?> otherItem) {
        if (otherItem != null && TextUtils.equals(otherItem.getContent(), getContent()))
            return 0;
        if (otherItem == null)
            return 1;
        if (getContent() == null)
            return -1;
        if (otherItem.getContent() == null)
            return 1;
        return getContent().compareTo(otherItem.getContent());
    }
}
