/*
 * Declares three loading type constants; getEntries returns them in declaration order as a cached
 * entries list.
 */
package com.eldera.eleksyon.jetpack_compose.viewmodel;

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
