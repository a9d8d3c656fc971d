package com.pakdevslab.dataprovider.models

/**
 * Further details of a movie.
 */
data class MovieInfo(val id: Int, val trailer: String?)
