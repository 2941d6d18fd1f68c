/*
 * Shows a list of strings as a single-choice bottom sheet. show(items, listener) stores the items
 * and the click listener, then shows the fragment through the FragmentActivity found from the
 * constructor's context. Once the view is inflated, onViewCreated builds a DialogListAdapter from
 * those stored values and sets it on the list. Items must therefore be supplied through this show
 * method before the view is created.
 */
package com.zebra.biz_common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.toast.DialogListAdapter;
import app.util.ActivityUtils;

import com.ixdeza.widget.ResourceIds;
import com.ixdeza.widget.dialog.BaseBottomSheet;
import com.zebra.biz_common.ResourceIds.LayoutIds;
import com.zebra.biz_common.ResourceIds.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * BottomSheet样式的单选弹框
 */

public class BottomSheetSelectDialog extends BaseBottomSheet {

    private String[] mItems;
    private Context mContext;
    private DialogInterface.OnClickListener listener;

    public BottomSheetSelectDialog() {
    }

    public BottomSheetSelectDialog(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Translucent_BottomSlideDialog_NoPaddingBottom;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after show has set mItems and listener. The adapter also receives the hosting
        // dialog from getDialog().
        DialogListAdapter adapter = new DialogListAdapter(getDialog(), mItems, listener);
        ListView mListView = view.findViewById(ViewIds.dialog_alert_list);
        mListView.setAdapter(adapter);
    }

    @Override
    public boolean fullScreen() {
        return false;
    }

    @Override
    public boolean hideNavigationBar() {
        return true;
    }

    @Override
    public boolean keepLayoutStable() {
        return false;
    }

    public DialogFragment show(String[] items, DialogInterface.OnClickListener clickListener) {
        this.mItems = items;
        this.listener = clickListener;
        FragmentActivity activity = ActivityUtils.getFragmentActivity(mContext);
        // With no FragmentActivity the sheet is not shown, but the same instance is still
        // returned.
        if (activity != null) {
            show(activity.getSupportFragmentManager(), null);
        }
        return this;
    }
}
