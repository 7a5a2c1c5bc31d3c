/*
 * Static access to one private preferences file named wanzheqiuji; init must be called before
 * getString or putString, which both use the stored sp.
 */
package com.app.wanzheqiuji.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored strings; a key never set reads as "".
 */
public class SharedPreUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("wanzheqiuji", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk asynchronously.
        sp.edit().putString(key, value).apply();
    }
}
