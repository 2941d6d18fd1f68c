/*
 * Pager adapter backed by two parallel lists, one of fragments and one of titles. addFragment,
 * clear and removeFragment change both lists together, so index i in one matches index i in the
 * other. The page count is the fragment list size. getItemPosition makes ViewPager re-check every
 * page on notifyDataSetChanged.
 */
package com.zebra.biz_common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    public final ArrayList<T> fragments;
    public final ArrayList<String> titles;
    /**
     * Running total grown by addToPendingCount; nothing shown here reads or resets it.
     */
    public long pendingCount = 0;
    public FragmentAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public FragmentAdapter(FragmentManager fm, int size) {
        super(fm);
        fragments = new ArrayList<>(size);
        titles = new ArrayList<>(size);
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (fragments.size() > position) {
            return fragments.get(position);
        }
        return null;
    }

    public void addFragment(T fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void clear() {
        fragments.clear();
        titles.clear();
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public void addToPendingCount(int pendingFragmentCount) {
        // Adds the current page count plus the argument, and the total accumulates across calls.
        // With 3 fragments, addToPendingCount(2) adds 5, and a second identical call brings the
        // total to 10.
        pendingCount += (getCount() + pendingFragmentCount);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem there is no bounds check here, so a position past the end throws
        // IndexOutOfBoundsException from ArrayList.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its position, so
        // notifyDataSetChanged rebuilds all pages after the lists change.
        return POSITION_NONE;
    }

    public void removeFragment(int pos) {
        // Each list is bounds-checked on its own, so an out-of-range pos is ignored rather than
        // thrown.
        if (fragments.size() > pos && pos >= 0) {
            fragments.remove(pos);
        }
        if (titles.size() > pos && pos >= 0) {
            titles.remove(pos);
        }
    }
}
