/*
 * Static helpers that read and write integer values in the private "appData" shared preferences
 * file; a missing name reads as 0.
 */
package com.miritor.princesspuzzlesgirlsgames.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static int readPref(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("appData", Context.MODE_PRIVATE);
        return prefs.getInt(name, 0);
    }

    public static void writePref(Activity activity, String name, int value) {
        SharedPreferences prefs = activity.getSharedPreferences("appData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(name, value);
        // commit writes synchronously on the calling thread, so the value is stored before this
        // method returns.
        editor.commit();
    }

}
