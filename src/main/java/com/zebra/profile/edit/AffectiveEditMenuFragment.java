/*
 * Offers a one-level wheel menu of four fixed relationship-status choices (single, in a
 * relationship, married, divorced). The list is built in memory and emitted in one onNext. The
 * base class runs this on the io scheduler and hands the result to onMenuInitialized on the main
 * thread.
 */
package com.zebra.profile.edit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.zebra.profile.edit.model.ZbEditMenu;

import java.util.ArrayList;

import rx.Observable;

public class AffectiveEditMenuFragment extends BaseProfileEditMenuFragment {
    @Override
    public int getMenuDepth() {
        return 1;
    }

    @NonNull
    @Override
    public Observable.OnSubscribe<ArrayList<MenuItem<?>>> getArrayListOnSubscribe() {
        return subscriber -> {
            try {
                ArrayList<MenuItem<?>> menuItems = new ArrayList<>();
                // These items carry only a label; unlike the age and height menus, no numeric
                // value is set.
                menuItems.add(new ZbEditMenu("单身"));
                menuItems.add(new ZbEditMenu("恋爱中"));
                menuItems.add(new ZbEditMenu("已婚"));
                menuItems.add(new ZbEditMenu("离异"));
                subscriber.onNext(menuItems);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title reads "relationship status".
        setTitle("情感状况");
    }
}
