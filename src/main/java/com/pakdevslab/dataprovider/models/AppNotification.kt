package com.pakdevslab.dataprovider.models

/**
 * A notification from the provider.
 */
data class AppNotification(val id: Int, val title: String?)
