package com.tool.ultils;

/**
 * One row of the battery list: an image resource, a title and a value.
 */
public class Info {

    private int demo;
    private String title;
    private String value;

    public Info(int demo, String title, String value) {
        this.demo = demo;
        this.title = title;
        this.value = value;
    }

    public int getDemo() {
        return demo;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
