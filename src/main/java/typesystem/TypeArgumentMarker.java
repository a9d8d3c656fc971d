/*
 * Memberless subtype of TypeRef, taken by TypeSystemContext.getTypeAliasExpansion.
 */
package typesystem;

public interface TypeArgumentMarker extends TypeRef {
}
