/*
 * Base for menus read from a JSON file in the app's assets. A subclass names the file and the
 * target type. The OnSubscribe opens the asset, reads it as UTF-8 through a lenient JsonReader and
 * emits what GsonHelper parses, in a single onNext. Open and parse errors go to onError, and the
 * stream is closed in finally on both paths.
 */
package com.zebra.profile.edit;

import androidx.annotation.NonNull;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.google.gson.stream.JsonReader;

import app.util.GsonHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public abstract class AssetsEditMenuFragment extends BaseProfileEditMenuFragment {
    /**
     * Path inside the assets folder, for example address.json.
     */
    @NonNull
    public abstract String getFileName();

    @NonNull
    @Override
    public Observable.OnSubscribe<ArrayList<MenuItem<?>>> getArrayListOnSubscribe() {
        return new Observable.OnSubscribe<ArrayList<MenuItem<?>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<MenuItem<?>>> subscriber) {
                InputStream is = null;

                try {
                    is = getResources().getAssets().open(getFileName());

                    InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                    JsonReader jsonReader = new JsonReader(reader);
                    // Lenient mode lets the reader accept input that strict JSON rejects, such as
                    // comments or unquoted names.
                    jsonReader.setLenient(true);
                    ((Observer) subscriber).onNext((ArrayList) GsonHelper.parseReader(jsonReader, getMenuTpe()));
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    // is stays null when open fails, so only an opened stream is closed; a close
                    // error is just printed because onNext or onError has already run.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    /**
     * The parsed result is cast to a raw ArrayList and emitted unchecked, so this type must
     * describe a list whose elements are MenuItem instances.
     */
    public abstract Type getMenuTpe();
}
