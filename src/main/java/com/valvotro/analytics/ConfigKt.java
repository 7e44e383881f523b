/*
 * Holds one string constant whose value is its own name.
 */
package com.valvotro.analytics;

public final class ConfigKt {

    public static final String AUDIENCE_INTEREST_LOOKUP = "AUDIENCE_INTEREST_LOOKUP";
}
