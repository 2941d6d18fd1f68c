/*
 * Configures the work picker for AssetsEditMenuFragment with the file name work.json, a Gson type
 * for a list of ZbEditMenu, a two-level menu depth and the title.
 */
package com.zebra.profile.edit;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zebra.profile.edit.model.ZbEditMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description: 工作编辑
 */
public class WorkEditFragment extends AssetsEditMenuFragment {
    @Override
    public Type getMenuTpe() {
        // The anonymous TypeToken subclass keeps the generic argument, so the returned Type is
        // List<ZbEditMenu> rather than a raw List.
        return new TypeToken<List<ZbEditMenu>>() {
        }.getType();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("工作");
    }

    @NonNull
    @Override
    public String getFileName() {
        return "work.json";
    }

    @Override
    public int getMenuDepth() {
        return 2;
    }
}
