/*
 * Builds a one-level wheel menu of ages 18 through 99, where each item's label is the number and
 * its value field holds the same int. The base fragment loads the list off the main thread.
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

public class AgeEditMenuFragment extends BaseProfileEditMenuFragment {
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
                // Both bounds are inclusive: 99 - 18 + 1 = 82 items. For example, i = 25 gives
                // label "25" and value 25, so a caller can read the number without parsing text.
                for (int i = 18; i <= 99; i++) {
                    ZbEditMenu zbEditMenu = new ZbEditMenu(String.format("%d", i));
                    zbEditMenu.value = i;
                    menuItems.add(zbEditMenu);
                }
                subscriber.onNext(menuItems);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title reads "age".
        setTitle("年龄");
    }
}
