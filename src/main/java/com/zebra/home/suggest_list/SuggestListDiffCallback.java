/*
 * Compares two HomeData snapshots for DiffUtil, and setLists must be called before diffing. Two
 * entries are the same item when both are non-null with equal uids. Their contents match when
 * nickname, portrait, signature, affective, job, age, online code, first-hello flag and photos all
 * agree. No change payload is ever produced.
 */
package com.zebra.home.suggest_list;

import androidx.recyclerview.widget.DiffUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SuggestListDiffCallback extends DiffUtil.Callback {

    public List<HomeData> oldList;
    public List<HomeData> newList;

    /**
     * A null list counts as empty.
     */
    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    public void setLists(@NonNull List<HomeData> oldList, @NonNull List<HomeData> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null entry on either side never matches, so DiffUtil treats it as a removal plus an
        // insertion.
        return oldList.get(oldItemPosition) != null && newList.get(newItemPosition) != null && oldList.get(oldItemPosition).getUid() == newList.get(newItemPosition).getUid();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Stays false when either nickname is null, so such rows always rebind.
        boolean isSame = false;
        if (oldList.get(oldItemPosition).getNick() != null && newList.get(newItemPosition).getNick() != null) {
            try {
                // A null portrait, signature, affective or job on the old side throws inside the
                // chain, and the catch then reports the contents as changed.
                isSame = oldList.get(oldItemPosition).getNick().equals(newList.get(newItemPosition).getNick())
                        && oldList.get(oldItemPosition).getPortrait().equals(newList.get(newItemPosition).getPortrait())
                        && oldList.get(oldItemPosition).signature.equals(newList.get(newItemPosition).signature)
                        && oldList.get(oldItemPosition).affective.equals(newList.get(newItemPosition).affective)
                        && oldList.get(oldItemPosition).job.equals(newList.get(newItemPosition).job)
                        && oldList.get(oldItemPosition).age == newList.get(newItemPosition).age
                        && oldList.get(oldItemPosition).online == newList.get(newItemPosition).online
                        && oldList.get(oldItemPosition).isFirstSayHello() == newList.get(newItemPosition).isFirstSayHello();
                if (isSame) {
                    // Photos must have equal sizes and then pass containsAll, so order is ignored:
                    // [a, b] and [b, a] count as equal. If only one side is null, the size call
                    // throws and the catch returns false.
                    if (oldList.get(oldItemPosition).photos != null || newList.get(newItemPosition).photos != null) {
                        if (oldList.get(oldItemPosition).photos.size() != newList.get(newItemPosition).photos.size()) {
                            isSame = false;
                        } else {
                            isSame = oldList.get(oldItemPosition).photos.containsAll(newList.get(newItemPosition).photos);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return isSame;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // With no payload, every changed row gets a full bind instead of bindPayload.
        return null;
    }
}
