package com.pakdevslab.dataprovider.models

/**
 * A user's report of a broken stream.
 */
data class Report(val author: String, val streamId: Int, val type: String, val reason: String)
