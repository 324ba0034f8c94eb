/*
 * Wraps the app's private SharedPreferences file, named after the package, behind a lazily created
 * single instance. prefs and editor are static and set by the constructor, so code reading
 * PrefsManager.prefs directly needs an instance to exist first.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.response.GlobalVariable;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrefsManager {
    public static PrefsManager instance;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // One shared editor serves every put, and each put calls apply at once, queuing the save
        // without blocking and without batching writes.
        editor = prefs.edit();
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    /**
     * A key that was never stored reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public ArrayList<GlobalVariable> getGlobalVariables() {
        Gson gson = new Gson();
        // An absent key yields "[]", so the result is an empty list rather than null.
        String json = prefs.getString("GLOBAL_VARIABLE_DATA", "[]");
        Type type = new TypeToken<ArrayList<GlobalVariable>>(){}.getType();
        return gson.fromJson(json, type);
    }

    public int getInt(String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

}
