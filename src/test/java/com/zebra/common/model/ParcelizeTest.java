package com.zebra.common.model;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A @Parcelize model crosses a Parcel (as between screens) with its fields. */
@RunWith(RobolectricTestRunner.class)
public class ParcelizeTest {
    @Test
    public void aParcelizedModelSurvivesAParcel() {
        Bundle out = new Bundle();
        out.putParcelable("msg", new TaskCompletedMsg("新人任务", "20"));
        Parcel parcel = Parcel.obtain();
        out.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle in = Bundle.CREATOR.createFromParcel(parcel);
        in.setClassLoader(TaskCompletedMsg.class.getClassLoader());
        TaskCompletedMsg back = in.getParcelable("msg");
        assertEquals("新人任务", back.getTaskName());
        assertEquals("20", back.getCoin());
    }
}
