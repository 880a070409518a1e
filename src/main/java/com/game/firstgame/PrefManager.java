/*
 * Opens one private SharedPreferences file per instance and answers string lookups from it by key.
 */
package com.game.firstgame;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's stored settings, such as the ad network chosen for each slot, from the
 * SharedPreferences file "firstgameapp". A key that was never stored reads as "".
 */
public class PrefManager {
    /**
     * The tests and Start write to this same file name, so renaming it here alone leaves their
     * settings unread.
     */
    private static final String PREF_NAME = "firstgameapp";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Throws ClassCastException if the key holds a non-string value.
        return pref.getString(key, "");
    }
}
