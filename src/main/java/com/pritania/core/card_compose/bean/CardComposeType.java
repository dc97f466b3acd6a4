/*
 * Data holder with getters only; its fields are filled from the list in the type query's response
 * and are never set in this code.
 */
package com.pritania.core.card_compose.bean;

/**
 * A card-compose tab: id, title (cardType) and its SVGA animation.
 */
public class CardComposeType {
    private int id;
    private String cardType;
    private String svgaUrl;

    public int getId() {
        return id;
    }

    public String getCardType() {
        return cardType;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }
}
