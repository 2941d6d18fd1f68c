/*
 * Bottom popup that lists the given strings. onCreate puts them in a ListView through
 * DialogListAdapter, passing along the optional click listener.
 */
package com.zebra.common.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.widget.ListView

import com.lxj.xpopup.core.BottomPopupView

import app.toast.DialogListAdapter
import com.zebra.biz_common.ResourceIds

class BottomSelectDialog(val context: Activity, val mItems: Array<String>, private var listener: DialogInterface.OnClickListener? = null) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return ResourceIds.LayoutIds.bottom_sheet_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // The dialog is passed along with the items and listener.
        val adapter = DialogListAdapter(dialog, mItems, listener)
        val listView = findViewById<ListView>(ResourceIds.ViewIds.dialog_alert_list)
        listView.adapter = adapter
    }

}
