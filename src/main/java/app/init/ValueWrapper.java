package app.init;

import androidx.annotation.NonNull;

/**
 * Holds a single string value.
 */
public final class ValueWrapper {

    public final String value;

    public ValueWrapper(String value) {
        this.value = value;
    }

    /**
     * Creates a wrapper for the given string.
     */
    @NonNull
    public static ValueWrapper of(@NonNull String value) {
        // There is no null check, so a null value is stored and returned as is.
        return new ValueWrapper(value);
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
