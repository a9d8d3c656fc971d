package com.pakdevslab.dataprovider.models

/**
 * A movie of the provider.
 */
interface Movie {
    val id: Int
}
