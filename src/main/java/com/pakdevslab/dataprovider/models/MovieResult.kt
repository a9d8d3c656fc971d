package com.pakdevslab.dataprovider.models

/**
 * A movie as the server lists it; streamId is the id its stream and reports use.
 */
data class MovieResult(override val id: Int, val streamId: Int, val name: String?) : Movie
