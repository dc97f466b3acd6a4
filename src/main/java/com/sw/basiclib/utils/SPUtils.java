/*
 * Stores and reads single values in one private SharedPreferences file, and the runtime type of
 * the value or default picks the typed editor call or getter. The key-only overloads pass the
 * static context that initContext keeps, so initContext has to run before any of them. Every write
 * ends in apply, so it is done asynchronously.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper every Sp* cache goes through. The value type is taken from the value
 * passed in: put stores it under that type, get reads with the type of the default and returns it
 * boxed, so callers cast the result back (for example (int) SPUtils.get(key, 0)). Doubles are kept
 * as their string form, so they round-trip without the loss a float would give.
 */
public class SPUtils {

    /**
     * Every caller's keys go into this one file, so they all share a single namespace.
     */
    private static final String FILE_NAME = "share_data";

    private static Context sContext;

    /**
     * Must run before any cache is read, which MyApplication does first thing in onCreate.
     */
    public static void initContext(Context context) {
        // Keeping the application context instead of the given one means this static field does
        // not hold on to an activity after it closes. The fallback covers a context whose
        // getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void put(String key, Object object) {
        put(sContext, key, object);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory map at once and writes the file in the background, so a get
        // straight after sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        return get(sContext, key, defaultObject);
    }

    /**
     * A null default reads the value as a string.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default's type picks the getter. A key stored as one type and read with a default of
        // another type makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Double) {
            String value = sp.getString(key, null);
            // An absent key returns the Double default itself. Stored text that is not a number
            // makes Double.valueOf throw NumberFormatException.
            return value == null ? defaultObject : Double.valueOf(value);
        }
        // Strings and every other type fall through to here and come back as the stored text. When
        // the key is absent, the default's toString is returned, or null for a null default.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(String key) {
        getSp(sContext).edit().remove(key).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
