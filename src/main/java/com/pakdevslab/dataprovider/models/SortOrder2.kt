package com.pakdevslab.dataprovider.models

/**
 * The order a list of movies or series is sorted in.
 */
enum class SortOrder2 {
    DEFAULT,
    A_TO_Z,
    Z_TO_A,
    DATE_ADDED
}
