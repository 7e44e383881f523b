/*
 * Empty class whose only member is a public constant set to 0.
 */
package com.eldera.quicktypes;

public final class Show {
    public static final int $stable = 0;
}
