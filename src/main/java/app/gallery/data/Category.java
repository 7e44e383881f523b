/*
 * Maps each content section to one fixed string. The data type, the listing slug and the headlines
 * path all return that same stored string, so changing a constant's argument changes all three at
 * once.
 */
package app.gallery.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Category {
    HASHTAG("hashtag"),
    LIFESTYLE("lifestyle"),
    MONEY("money"),
    NEWS("news"),
    OPINION("opinion"),
    PHOTOS("photo"),
    PINOY_ABROAD("pinoyabroad"),
    SCITECH("scitech"),
    SERBISYO_PUBLIKO("serbisyopubliko"),
    SHOWBIZ("showbiz"),
    SPORTS("sports"),
    VIDEOS("video"),
    WEATHER("weather"),
    /**
     * OTHER_STORY, OTHER_PHOTO and OTHER_VIDEO carry identical strings, so any code matching on
     * the string alone can't tell these three apart.
     */
    OTHER_STORY(""),
    OTHER_PHOTO(""),
    OTHER_VIDEO(""),
    DEFAULT("home"),
    E25("E25"),
    _24Oras("video_show_24oras"),
    DIGIPLAY("digiplay");

    private static final EnumEntries<Category> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String dataType;

    public static EnumEntries<Category> getEntries() {
        return $ENTRIES;
    }

    Category(String str) {
        this.dataType = str;
    }

    public final String getDataType() {
        return this.dataType;
    }

    /** The section's segment in the listing routes. */
    public final String getSlug() {
        return this.dataType;
    }

    /** The section's segment in the headlines route. */
    public final String getPath() {
        return this.dataType;
    }
}
