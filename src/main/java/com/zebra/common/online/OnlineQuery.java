/*
 * Collects user ids for an online-status query in a HashSet, so a repeated id is stored once.
 * Overloads add or remove single ids, lists or varargs. Each of them except clear catches
 * exceptions, prints them, and returns false, 0 or this instead of throwing.
 */
package com.zebra.common.online;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.List;

@Keep
public class OnlineQuery {

    public HashSet<Long> uidList;

    public OnlineQuery() {
        uidList = new HashSet<>();
    }

    public static OnlineQuery create() {
        return new OnlineQuery();
    }

    /**
     * Returns true only when the id was not already present.
     */
    public boolean addUid(long uid) {
        try {
            return uidList.add(uid);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean removeUid(long uid) {
        try {
            return uidList.remove(uid);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void clear() {
        uidList.clear();
    }


    public int size() {
        try {
            return uidList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null list returns false without touching the set; otherwise the result is true if at least
     * one id was new.
     */
    public boolean addUid(List<Long> uid) {
        if (uid == null) {
            return false;
        }
        try {
            return uidList.addAll(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null list makes removeAll throw, which is caught, so the set stays unchanged; this is
     * returned for chaining.
     */
    public OnlineQuery removeUid(List<Long> uid) {
        try {
            uidList.removeAll(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Returns true if any id was new: adding 5, 5, 7 to an empty set returns true and leaves {5,
     * 7}, and adding 5 again afterwards returns false.
     */
    public boolean addUid(long... uids) {
        boolean add = false;
        try {
            for (long i : uids) {
                add |= uidList.add(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return add;
    }

    public OnlineQuery removeUid(long... uids) {
        try {
            for (long i : uids) {
                uidList.remove(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
