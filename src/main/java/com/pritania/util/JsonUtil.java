/*
 * Wraps one shared Gson instance for turning objects into JSON and back.
 */
package com.pritania.util;

import com.google.gson.Gson;

/**
 * Gson conversions for the objects kept as JSON in the preferences.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String obj2Json(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        // Malformed JSON makes Gson throw JsonSyntaxException.
        return GSON.fromJson(json, clazz);
    }
}
