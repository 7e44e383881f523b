/*
 * Declares the same three constants as the view model's LoadingType, as a separate type in this
 * package.
 */
package com.valvotro.net;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadingType{
    SWIPE_TO_REFRESH,
    NORMAL,
    LAZY;

    private static final EnumEntries<LoadingType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LoadingType> getEntries() {
        return $ENTRIES;
    }

}
