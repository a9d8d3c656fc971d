package com.pakdevslab.dataprovider.models

/**
 * A series of the provider.
 */
interface Series {
    val id: Int
}
