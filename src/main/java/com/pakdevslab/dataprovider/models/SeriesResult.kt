package com.pakdevslab.dataprovider.models

/**
 * A series as the server lists it; seriesId is the id its episodes and favourites use.
 */
data class SeriesResult(override val id: Int, val seriesId: Int, val name: String?, val trailer: String?) : Series
