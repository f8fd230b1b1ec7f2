/*
 * Holds one battery-list row, an image resource id, a title and a value. All three are set once in
 * the constructor and only read back through getters.
 */
package com.tool.ultils;

/**
 * One row of the battery list: an image resource, a title and a value.
 */
public class Info {

    private int image;
    private String title;
    private String value;

    public Info(int image, String title, String value) {
        this.image = image;
        this.title = title;
        this.value = value;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
