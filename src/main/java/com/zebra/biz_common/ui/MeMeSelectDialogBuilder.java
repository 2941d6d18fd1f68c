/*
 * Builds and shows a centered AlertDialog whose content is a list of strings from the meme_dialog
 * layout. showDialog inflates the layout and sets it as the builder's view, then shows the dialog.
 * It then attaches a DialogListAdapter that receives the dialog, and finally clears the window
 * background and centers the window.
 */
package com.zebra.biz_common.ui;

import app.toast.DialogListAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zebra.biz_common.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class MeMeSelectDialogBuilder extends AlertDialog.Builder {

    public AlertDialog dialog;

    public Context context;

    public MeMeSelectDialogBuilder(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MeMeSelectDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public AlertDialog showDialog(String[] items, DialogInterface.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.meme_dialog, null, false);
        ListView mListView = view.findViewById(ResourceIds.ViewIds.dialog_alert_list);
        setView(view);

        // If show() throws, create() still builds the dialog. The adapter and window settings then
        // still apply, and the caller gets a dialog that is not on screen.
        try {
            dialog = show();
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog = create();
        }
        DialogListAdapter adapter = new DialogListAdapter(this.dialog, items, listener);
        mListView.setAdapter(adapter);

        // A transparent window background leaves only the inflated layout's own drawing visible.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.getWindow().setGravity(Gravity.CENTER);
        this.dialog.getWindow().getDecorView().setForegroundGravity(Gravity.CENTER);
        return this.dialog;
    }


}
