/*
 * State-saving pager adapter over parallel fragment and title lists, which add, insert, clear and
 * remove change together. Insertion accepts any index and appends when the index falls outside the
 * list. Removal returns the removed fragment, or null when the index is past the end.
 * getItemPosition returns POSITION_NONE, so ViewPager rebuilds its pages after every
 * notifyDataSetChanged.
 */
package com.zebra.biz_common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FragmentStateAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    
    public final ArrayList<T> fragments;
    public final ArrayList<String> titles;

    public FragmentStateAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public FragmentStateAdapter(FragmentManager fm, int size) {
        super(fm);
        fragments = new ArrayList<>(size);
        titles = new ArrayList<>(size);
    }

    /**
     * behavior is passed straight to FragmentStatePagerAdapter; the other constructors use its
     * default.
     */
    public FragmentStateAdapter(FragmentManager fm, int size, int behavior) {
        super(fm, behavior);
        fragments = new ArrayList<>(size);
        titles = new ArrayList<>(size);
    }

    @Override
    public T getItem(int position) {
        // Negative or past-the-end positions return null.
        if (position < 0 || fragments.size() <= position) {
            return null;
        }
        return fragments.get(position);
    }

    public void addFragment(T fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void insertFragment(T fragment, String title, int index) {
        // An index equal to the size is in range and inserts at the end, while larger or negative
        // indexes fall back to appending. With 3 fragments, index 3 and index 7 both place the
        // fragment at position 3.
        if (index > fragments.size() || index < 0) {
            // 超过队列长度、小于0异常处理
            addFragment(fragment, title);
        } else {
            fragments.add(index, fragment);
            titles.add(index, title);
        }
    }

    public void clear() {
        fragments.clear();
        titles.clear();
    }

    /**
     * Returns the live backing list itself, so edits made through it do not touch the title list.
     */
    public List<T> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
    
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check here; a position past the end throws from ArrayList.get.
        return titles.get(position);
    }

    public T removeFragment(int index) {
        T fragment = null;
        // Both lists are checked so that removal stays paired. The title is removed first, then
        // the fragment, which is returned.
        if (index < fragments.size() && index < titles.size()) {
            titles.remove(index);
            fragment = fragments.remove(index);
        }
        return fragment;
    }
}
