/*
 * Hooks the shared app-state tracker into process startup through AndroidX App Startup: create
 * casts the context to Application, registers the singleton, and returns that same instance
 * whether or not registration threw.
 */
package com.valvatec.utils;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

@Keep
public class BackgroundDetectInitializer implements Initializer<BackgroundDetectManager> {

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No other initializer has to run first.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public BackgroundDetectManager create(@NonNull Context context) {
        try {
            BackgroundDetectManager.getInstance().register((Application) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BackgroundDetectManager.getInstance();
    }
}
