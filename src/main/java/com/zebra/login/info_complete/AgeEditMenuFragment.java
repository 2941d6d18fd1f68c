/*
 * Supplies a single-level wheel menu of ages for profile editing. The base class subscribes to the
 * OnSubscribe returned here and feeds the emitted list into the menu at the depth given by
 * getMenuDepth.
 */
package com.zebra.login.info_complete;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;

import java.util.ArrayList;

import rx.Observable;

public class AgeEditMenuFragment extends BaseProfileEditMenuFragment {

  @NonNull
  @Override
  public Observable.OnSubscribe<ArrayList<MenuItem<?>>> getArrayListOnSubscribe() {
    // Runs on the io scheduler chosen by the base class. It emits one list and sends no completion
    // signal, and any exception raised while building the list goes to onError instead of
    // escaping.
    return (subscriber) -> {
      try {
        ArrayList<MenuItem<?>> list = new ArrayList<>();
        // The bounds are inclusive, so the list holds 82 entries, from 18 up to 99.
        for (int i = 18; i <= 99; i++) {
          ZbEditMenu item = new ZbEditMenu(String.format("%d", i));
          // The raw int is stored as the item's value while the text is only for display, so a
          // reader of the selection gets an Integer without parsing the label.
          item.value = i;
          list.add(item);
        }
        subscriber.onNext(list);
      } catch (Exception e) {
        subscriber.onError(e);
      }
    };
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitle("年龄");
  }

  /**
   * One level: the age list is passed as depth 1 to the base class's menu setup.
   */
  @Override
  public int getMenuDepth() {
    return 1;
  }
}
