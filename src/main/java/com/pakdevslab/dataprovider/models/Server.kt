package com.pakdevslab.dataprovider.models

/**
 * The server the user streams from, and its time zone.
 */
data class Server(val url: String, val timezone: String)
