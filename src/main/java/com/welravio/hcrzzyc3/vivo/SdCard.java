/*
 * Static helpers that read and write booleans, ints and strings in one private SharedPreferences
 * file. Every caller shares the same key space.
 */
package com.welravio.hcrzzyc3.vivo;

import android.content.Context;
import android.content.SharedPreferences;

public class SdCard {

    /**
     * All six helpers open this same file, so a key written by one setter is visible to the
     * matching getter anywhere in the app.
     */
    private static final String name = "lyn_game";

    public static void putBoolean(Context context, String key, boolean values) {
        SharedPreferences sdCard = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sdCard.edit();
        editor.putBoolean(key, values);
        // commit() writes to disk synchronously on the calling thread before it returns.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sdCard = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key reads as false; SplashActivity treats that as consent not yet given.
        return sdCard.getBoolean(key, false);
    }


    public static void putInt(Context context, String key, int values) {
        SharedPreferences sdCard = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sdCard.edit();
        editor.putInt(key, values);
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sdCard = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key reads as 0, so a stored 0 and an absent key look the same.
        return sdCard.getInt(key, 0);
    }

    public static void putString(Context context, String key, String values) {
        SharedPreferences sdCard = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sdCard.edit();
        editor.putString(key, values);
        editor.commit();
    }
    public static String getString(Context context, String key) {
        SharedPreferences sdCard = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key reads as the empty string.
        return sdCard.getString(key, "");
    }
}
