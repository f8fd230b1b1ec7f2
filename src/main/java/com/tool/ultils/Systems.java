/*
 * An immutable title and value pair that FragSystems builds from Build fields and passes to
 * SystemsAdapter.
 */
package com.tool.ultils;

/**
 * One row of the system list: a title and a value.
 */
public class Systems {

    private String title;
    private String values;

    public Systems(String title, String values) {
        this.title = title;
        this.values = values;
    }

    public String getTitle() {
        return title;
    }

    public String getValues() {
        return values;
    }
}
