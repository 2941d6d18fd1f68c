/*
 * Builds a one-level wheel menu of heights from 140 to 200. Each item's label is the number
 * followed by "CM", and its value holds the bare number.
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

public class HeightEditMenuFragment extends BaseProfileEditMenuFragment {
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
                // Inclusive range: 200 - 140 + 1 = 61 items. For example, i = 170 yields label
                // "170CM" and value 170, so the number can be read without stripping the suffix.
                for (int i = 140; i <= 200; i++) {
                    ZbEditMenu zbEditMenu = new ZbEditMenu(String.format("%dCM", i));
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
        // The title reads "height".
        setTitle("身高");
    }
}
