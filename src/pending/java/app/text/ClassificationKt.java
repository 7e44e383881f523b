package app.text;

import a20.m_2;

import f1.f_2;

public final class ClassificationKt {
    /**
     * This compares references, so only the f_2.c instance itself matches, never a separate equal
     * object.
     */
    public static final boolean isSentinel(@m_2 f1.b_2 classification) {
        return classification == f_2.c;
    }
}
