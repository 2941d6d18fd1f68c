/*
 * Round-trips two models through an Android Parcel under Robolectric and checks that the fields
 * read back match those written. The first test wraps a TaskCompletedMsg in a Bundle, so it
 * exercises the Bundle's own write and read path and its class loader. The second writes a
 * VisitorRespBean directly and reads it back through its CREATOR.
 */
package com.zebra.common.model;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A model crosses a Parcel (as between screens) with its fields. */
@RunWith(RobolectricTestRunner.class)
public class ParcelizeTest {
    @Test
    public void aParcelizedModelSurvivesAParcel() {
        Bundle out = new Bundle();
        out.putParcelable("msg", new TaskCompletedMsg("新人任务", "20"));
        Parcel parcel = Parcel.obtain();
        out.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, createFromParcel would begin reading
        // where the writing ended.
        parcel.setDataPosition(0);
        Bundle in = Bundle.CREATOR.createFromParcel(parcel);
        // The message is an app class, not a framework one, so the rebuilt Bundle needs this
        // loader to resolve it when getParcelable runs.
        in.setClassLoader(TaskCompletedMsg.class.getClassLoader());
        TaskCompletedMsg back = in.getParcelable("msg");
        assertEquals("新人任务", back.getTaskName());
        assertEquals("20", back.getCoin());
    }

    @Test
    public void aVisitorKeepsWhoCameAndWhenAcrossAParcel() {
        com.zebra.account.reward.model.VisitorBean visitor = new com.zebra.account.reward.model.VisitorBean("看过你", "10:30", "2024-05-01 10:30", 1);
        visitor.uid = 100023;
        visitor.nickName = "小美";
        visitor.portrait = "https://img/1.png";
        Parcel parcel = Parcel.obtain();
        // The same VisitorBean is listed twice, so the read-back size of 2 shows that duplicate
        // entries are kept.
        new com.zebra.account.reward.model.VisitorRespBean(java.util.Arrays.asList(visitor, visitor)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        java.util.List<com.zebra.account.reward.model.VisitorBean> back = com.zebra.account.reward.model.VisitorRespBean.CREATOR.createFromParcel(parcel).getList();
        assertEquals(2, back.size());
        // Reads the second element, checking both the fields assigned after construction and the
        // constructor's values past the first entry.
        assertEquals(100023, back.get(1).uid);
        assertEquals("小美", back.get(1).nickName);
        assertEquals("https://img/1.png", back.get(1).portrait);
        assertEquals("2024-05-01 10:30", back.get(1).getVisitDateTime());
        assertEquals(1, back.get(1).getDim());
    }
}
