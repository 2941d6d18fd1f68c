/*
 * Shows ZbConfirmDialog as a fragment dialog in a bare activity, presses one of its buttons and
 * checks both the listener call and that the dialog closed. The show helper wires a listener that
 * records each callback's name into calls, so a test can assert exactly which one fired.
 */
package com.zebra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.zebra.common.resource.ZbConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.archive.Resource;

@RunWith(RobolectricTestRunner.class)
public class ZbConfirmDialogTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private ZbConfirmDialog show(AppCompatActivity activity) {
        ZbConfirmDialog dialog = new ZbConfirmDialog()
                .setTitle("title")
                .setMessage("message")
                .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                    @Override public void onConfirm() { calls.add("confirm"); }
                    @Override public void onCancel() { calls.add("cancel"); }
                    @Override public void onCloseClick() { calls.add("close"); }
                });
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        // Commits the show transaction now and runs posted work, so getDialog and its views exist
        // before any button is clicked.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmDismissesAndNotifies() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZbConfirmDialog dialog = show(activity);
        // The confirm button reports onConfirm once and dismisses the dialog; nothing else is
        // recorded.
        dialog.getDialog().findViewById(Resource.Id.dialogConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[confirm]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelDismissesAndNotifies() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZbConfirmDialog dialog = show(activity);
        dialog.getDialog().findViewById(Resource.Id.dialogCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[cancel]", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
