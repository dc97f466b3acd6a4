/*
 * Plain data for one card in CardAdapter. Data carries an id, a name and a picture address, all
 * filled from a reply and read only through getters.
 */
package com.pritania.model.bean;

/**
 * Holder of the card type shown by CardAdapter.
 */
public class CardBean {
    /**
     * One card: id, name and picture.
     */
    public static class Data {
        private String id;
        private String name;
        private String good_image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGood_image() {
            return good_image;
        }
    }
}
