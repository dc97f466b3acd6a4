/*
 * Immutable: content and img are set once in the constructor and only read afterwards.
 */
package com.pritania.entity;

/**
 * One line of the winners barrage: its text and the avatar shown with it.
 */
public class Barrage {
    private String content;
    private String img;

    public Barrage(String content, String img) {
        this.content = content;
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
