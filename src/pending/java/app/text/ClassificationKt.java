/*
 * Reports whether the given value is the same reference as f_2.c.
 */
package app.text;

import org.jetbrains.annotations.Nullable;

import f1.f_2;

public final class ClassificationKt {
    public static final boolean isSentinel(@Nullable f1.b_2 classification) {
        return classification == f_2.c;
    }
}
