/*
 * Shows a two-item select dialog from MeMeSelectDialogBuilder in a bare activity and taps the
 * second row. The listener must get the row index and the same dialog, which it then dismisses.
 */
package com.zebra.biz_common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zebra.biz_common.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The select dialog lists its items; a tap hands the listener the shown dialog and the row. */
@RunWith(RobolectricTestRunner.class)
public class MeMeSelectDialogBuilderTest {

    @Test
    public void tappingARowHandsTheListenerTheShownDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        AlertDialog dialog = new MeMeSelectDialogBuilder(activity).showDialog(new String[]{"拍照", "相册"}, (d, which) -> {
            picked.add(which);
            d.dismiss();
        });
        // Runs the posted show work so the dialog and its list rows exist before they are read.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(ResourceIds.ViewIds.dialog_alert_list);
        // Index 1 is the second item; the listener records 1 and dismisses through the dialog it
        // was handed, so isShowing becomes false.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[1]", picked.toString());
        assertFalse(dialog.isShowing());
    }
}
