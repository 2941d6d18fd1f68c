/*
 * Supplies the one-level weight picker menu as an Observable source that builds one list of
 * entries, from 30KG through 110KG plus a final 110+KG entry. The fragment sets its title once the
 * view exists.
 */
package com.zebra.profile.edit;

import android.os.Bundle;
import android.view.View;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.zebra.profile.edit.model.ZbEditMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * Description:体重
 */
public class WeightEditMenuFragment extends BaseProfileEditMenuFragment {

    @NonNull
    @Override
    public Observable.OnSubscribe<ArrayList<MenuItem<?>>> getArrayListOnSubscribe() {
        // The list is built synchronously when subscribed. An exception while building goes to
        // onError, and no list is emitted.
        return new Observable.OnSubscribe<ArrayList<MenuItem<?>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<MenuItem<?>>> subscriber) {
                try {
                    ArrayList<MenuItem<?>> list = new ArrayList<>();

                    // The inclusive bounds give 81 entries, from label "30KG" with value 30 to
                    // "110KG" with value 110.
                    for (int i = 30; i <= 110; i++) {
                        ZbEditMenu bean = new ZbEditMenu(String.format("%dKG", i));
                        bean.value = i;

                        list.add(bean);
                    }

                    ZbEditMenu bean = new ZbEditMenu("110+KG");
                    // The open-ended entry takes 111, one past the last exact weight, so its value
                    // stays distinct from the 110KG entry. The list has 82 entries in all.
                    bean.value = 111;

                    list.add(bean);

                    subscriber.onNext(list);

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("体重");
    }

    @Override
    public int getMenuDepth() {
        return 1;
    }
}
