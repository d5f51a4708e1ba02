/*
 * Stores a whole object as one Gson JSON string under the key "data". save serializes the runtime
 * subclass; load rebuilds it and reattaches the transient preferences, returning null when nothing
 * or an empty string is stored.
 */
package com.tortavel.cheersharesign.local_storage;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

public class JsonSerializedPreference {

    protected transient SharedPreferences preferences = null;

    public JsonSerializedPreference(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void save() {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(this);
        // commit writes synchronously on the calling thread.
        this.preferences.edit().putString("data", jsonStr).commit();
        Log.d("JSP", "save data done");
    }

    public static <T> T load(SharedPreferences preferences, Class<T> classOfT) {
        String jsonStr = preferences.getString("data", null);
        T res = null;
        if (jsonStr != null && !jsonStr.equals("")) {
            Gson gson = new Gson();
            // Gson builds the object without calling the constructor, so preferences stays null
            // until it is set on the next line.
            res = gson.fromJson(jsonStr, classOfT);
            ((JsonSerializedPreference)res).preferences = preferences;
            Log.d("JSP", "load data done, from preferences");
        }
        return res;
    }
}
