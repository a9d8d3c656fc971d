/*
 * Two collection helpers: a union that keeps insertion order and drops duplicates, and a filter
 * that copies non-null, non-empty Elements into a CompactList.
 */
package app.collections

import elements.Element
import lists.CompactList

fun <T> Collection<T>?.union(collection: Collection<T>): Collection<T>? {
    return when {
        collection.isEmpty() -> this
        this == null -> collection
        // An empty argument returns the receiver unchanged, even if it is null. A LinkedHashSet
        // receiver is changed in place and returned, while any other receiver is first copied, so
        // it stays as it was.
        this is LinkedHashSet -> apply {
            addAll(collection)
        }
        else -> LinkedHashSet(this).apply {
            addAll(collection)
        }
    }
}

// Keeps every element that is neither null nor the empty placeholder.
fun ArrayList<*>.filterValid(): CompactList<Any> {
    return CompactList<Any>()
        .apply {
            for (el in this@filterValid) {
                // Every item must be an Element or null; any other type throws ClassCastException.
                val element = el as Element?
                if (element != null && element != Element.Empty) {
                    this.add(element)
                }
            }
        }
}
