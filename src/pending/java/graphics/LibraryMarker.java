package graphics;

import annotations.Restriction;

/**
 * Marker interface restricted to library use.
 */
@Restriction(Restriction.Scope.LIBRARY)
public interface LibraryMarker {
}
