package com.pakdevslab.dataprovider.models

/**
 * A message from the provider to the user.
 */
data class Message(val id: Int, val title: String?, val body: String?)
