package app.annotation2;

import m.c1_2;

/**
 * Declares no members; only the annotation on this line gives it a role.
 */
@c1_2(c1_2.a_2.LIBRARY)
public interface LibraryAnnotation {
}
