package app.init;

import m.o0_2;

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
    @o0_2
    public static ValueWrapper of(@o0_2 String value) {
        // There is no null check, so a null value is stored and returned as is.
        return new ValueWrapper(value);
    }

    @o0_2
    public String getValue() {
        return value;
    }
}
