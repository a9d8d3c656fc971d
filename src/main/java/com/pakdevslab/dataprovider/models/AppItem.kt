package com.pakdevslab.dataprovider.models

/**
 * An installed app the user can open.
 */
data class AppItem(val id: Int, val packageName: String, val name: String?)
