/*
 * Lazily created, process-wide holder for one list of ContentDeclaration items plus a loaded flag
 * that callers set themselves.
 */
package com.eldera.eleksyon.utilities;

import java.util.Collections;
import java.util.List;

import app.content.ContentDeclaration;

public class SharedListStore {
    public static SharedListStore instance;
    public boolean loaded = false;
    /**
     * Starts as an empty immutable list, so getItems never returns null before setItems runs.
     */
    public List<ContentDeclaration> items = Collections.emptyList();

    public static SharedListStore getInstance() {
        if (instance == null) {
            instance = new SharedListStore();
        }
        return instance;
    }


    public List<ContentDeclaration> getItems() {
        return items;
    }

    public void setItems(List<ContentDeclaration> items) {
        // The stored list is a read-only view: callers cannot change it through getItems, but
        // changes to the passed list still show through.
        this.items = Collections.unmodifiableList(items);
    }
}
