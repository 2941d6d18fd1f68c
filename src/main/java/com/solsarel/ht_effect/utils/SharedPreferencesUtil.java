package com.solsarel.ht_effect.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The beauty panels' preferences file. */
public class SharedPreferencesUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences("ht_effect", Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferences get() {
        return sp;
    }
}
