/*
 * Reads the history as a Gson list of strings and rewrites the whole list on every save.
 * clearSearchHistory removes the key, and later reads then return a new empty list.
 */
package com.pritania.cache.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sw.basiclib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history, newest first, without repeats and at most MAX_SIZE words, stored as a JSON list.
 */
public class SpSearch {
    private static final String SEARCH_HISTORY = "search_history";
    private static final int MAX_SIZE = 10;

    public static List<String> getSearchHistoryList() {
        String json = (String) SPUtils.get(SEARCH_HISTORY, "");
        List<String> list = null;
        try {
            list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<>();
    }

    public static void saveSearchHistory(String searchText) {
        List<String> list = getSearchHistoryList();
        // Removing the word first keeps words unique: searching a stored word again moves it to
        // the front instead of adding a second copy.
        list.remove(searchText);
        list.add(0, searchText);
        // Trims from the end, so when ten words are stored and an eleventh arrives, the oldest one
        // drops out.
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        SPUtils.put(SEARCH_HISTORY, new Gson().toJson(list));
    }

    public static void clearSearchHistory() {
        SPUtils.remove(SEARCH_HISTORY);
    }
}
