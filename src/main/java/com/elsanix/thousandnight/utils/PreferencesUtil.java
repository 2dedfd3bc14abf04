/*
 * Reads and writes single settings in one private preferences file, looked up through the
 * application object on every call. saveData picks the typed put from the runtime class of the
 * value, and getData picks the typed get from the runtime class of the default, so both calls must
 * agree on the type for a key. Reading a key saved as an int with a String default makes
 * SharedPreferences throw ClassCastException.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsanix.thousandnight.MyApplication;

/**
 * Key-value settings kept in the app's SharedPreferences; a value keeps the type it was saved with.
 */
public class PreferencesUtil {
    /**
     * Every key lives in this one file, so keys from all screens share one namespace.
     */
    private static final String FILE_NAME = "app_data";
    private static PreferencesUtil preferencesUtil;

    public static PreferencesUtil getInstance() {
        if (preferencesUtil == null) {
            preferencesUtil = new PreferencesUtil();
        }
        return preferencesUtil;
    }

    private SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Boolean, Float and Long keep their type. Anything else, such as a Double 1.5, is
     * saved as its text "1.5" and must be read back with a String default. A null value goes
     * through putString(key, null), which removes the key.
     */
    public void saveData(String key, Object data) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data == null ? null : data.toString());
        }
        // commit writes to disk before returning, so a read right after sees the value; its
        // success result is not checked.
        editor.commit();
    }

    /**
     * Returns the saved value in the type of defValue, or defValue when the key is not saved.
     */
    public Object getData(String key, Object defValue) {
        SharedPreferences preferences = getPreferences();
        if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        }
        return preferences.getString(key, defValue == null ? null : defValue.toString());
    }
}
