/*
 * Wraps a list of ListDTO entries, one per game, whose two booleans say which extra order fields
 * that game needs; both flags default to false when an entry was not filled.
 */
package com.pritania.entity;

import java.util.List;

/**
 * Game configuration for a skin's game type: its name and which order fields it needs.
 */
public class GameConfigBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One game: its name, whether it has server areas and whether it logs in with QQ/WeChat.
     */
    public static class ListDTO {
        private String name;
        private boolean hasArea;
        private boolean hasQqWechat;

        public String getName() {
            return name;
        }

        /**
         * Uses a get prefix rather than is, so callers must use this exact name.
         */
        public boolean getHasArea() {
            return hasArea;
        }

        public boolean getHasQqWechat() {
            return hasQqWechat;
        }
    }
}
