package com.pakdevslab.dataprovider.models

/**
 * A watched item, kept in the watch history.
 */
data class History(val type: String, val contentId: Int, val position: Long)
