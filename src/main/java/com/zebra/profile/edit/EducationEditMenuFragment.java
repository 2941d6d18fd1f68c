/*
 * Offers a one-level wheel menu of seven fixed education levels in ascending order, from primary
 * school to doctorate. The items are emitted together in one onNext to the base class's
 * subscriber.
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

public class EducationEditMenuFragment extends BaseProfileEditMenuFragment {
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
                // The insertion order is the order shown on the wheel, lowest level first; items
                // carry only a label and no value.
                menuItems.add(new ZbEditMenu("小学"));
                menuItems.add(new ZbEditMenu("初中"));
                menuItems.add(new ZbEditMenu("高中"));
                menuItems.add(new ZbEditMenu("大专"));
                menuItems.add(new ZbEditMenu("本科"));
                menuItems.add(new ZbEditMenu("研究生"));
                menuItems.add(new ZbEditMenu("博士"));
                subscriber.onNext(menuItems);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title reads "education" and is set after super.onViewCreated has prepared the base
        // view.
        setTitle("学历");
    }
}
