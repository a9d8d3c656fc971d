/*
 * Declares one check of whether two non-null TypeMarker values are equal types.
 */
package typesystem;

import org.jetbrains.annotations.NotNull;

public interface TypeEqualityChecker {
    boolean equalTypes(@NotNull TypeMarker typeMarker, @NotNull TypeMarker otherTypeMarker);
}
