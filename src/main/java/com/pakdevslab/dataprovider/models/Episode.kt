package com.pakdevslab.dataprovider.models

/**
 * An episode of a series; watchStatus is "watching" while the user is part way through it.
 */
data class Episode(val id: Int, val seriesId: Int, val title: String?, val watchStatus: String?)
