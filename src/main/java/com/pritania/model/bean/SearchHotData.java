/*
 * Parsed hot-words reply: one list of search words, read through getList.
 */
package com.pritania.model.bean;

import java.util.List;

/**
 * Reply of app/getHotWords: the hot search words.
 */
public class SearchHotData {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
