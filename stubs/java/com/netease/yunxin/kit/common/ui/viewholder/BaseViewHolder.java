// Stand-in for the NetEase YunXin IM UIKit (common-ui): RecyclerView holder that binds one item.
package com.netease.yunxin.kit.common.ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected ViewHolderClickListener itemListener;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setItemOnClickListener(ViewHolderClickListener listener) {
        this.itemListener = listener;
    }

    public abstract void onBindData(T data, int position);

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
