/*
 * Empty marker interface, restricted by RestrictTo to library-internal use.
 */
package app.annotation2;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryAnnotation {
}
