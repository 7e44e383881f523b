/*
 * Serializable holder for a mutable list of Location values; the list is null until setList is
 * called, and getList returns it as stored.
 */
package com.eldera.eleksyon.e25.search.entities;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuickLinkListWrapper implements Serializable {
    private ArrayList<Location> list;

    public static final int $stable = 8;

    public final ArrayList<Location> getList() {
        return this.list;
    }

    public final void setList(ArrayList<Location> arrayList) {
        this.list = arrayList;
    }
}
