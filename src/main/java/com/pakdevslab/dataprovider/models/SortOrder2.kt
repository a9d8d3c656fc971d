package com.pakdevslab.dataprovider.models

/**
 * The order a list of movies or series is sorted in.
 */
enum class SortOrder2 {
    DEFAULT,
    A_TO_Z,
    Z_TO_A,
    DATE_ADDED;

    fun <T> sort(items: List<T>, name: (T) -> String?, id: (T) -> Int) = when (this) {
        DEFAULT -> items
        A_TO_Z -> items.sortedBy(name)
        Z_TO_A -> items.sortedByDescending(name)
        DATE_ADDED -> items.sortedByDescending(id)
    }
}
