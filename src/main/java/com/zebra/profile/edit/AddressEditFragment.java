/*
 * Supplies a two-level menu read from the address.json asset; the base class opens that file and
 * parses it into the list type given by getMenuTpe, and getMenuDepth reports two levels.
 */
package com.zebra.profile.edit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zebra.profile.edit.model.ZbEditMenu;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddressEditFragment extends AssetsEditMenuFragment {
    @Override
    public int getMenuDepth() {
        return 2;
    }

    @Override
    public Type getMenuTpe() {
        // The anonymous TypeToken subclass keeps the generic ArrayList<ZbEditMenu> type at
        // runtime, which a plain class literal would erase.
        return new TypeToken<ArrayList<ZbEditMenu>>(){}.getType();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @NonNull
    @Override
    public String getFileName() {
        return "address.json";
    }
}
