package cn.dalletra.lettinsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * Key-value settings of the SDK and the app (login user, bound gateways, cached rooms and scenes
 * ...), kept in one SharedPreferences file of the application that x.Ext.init was given.
 */
public class PrefsStore {
    private static final String FILE_NAME = "dalletra_prefs";

    private SharedPreferences preferences;

    private SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = x.app().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public String get(String key) {
        return getString(key);
    }

    /**
     * Stores the value's text; null removes the key.
     */
    public void put(String key, Object value) {
        if (value == null) {
            getPreferences().edit().remove(key).apply();
        } else {
            putString(key, String.valueOf(value));
        }
    }

    public JSONObject getJsonObject(String key) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void putJsonObject(String key, JSONObject value) {
        put(key, value == null ? null : value.toString());
    }
}
