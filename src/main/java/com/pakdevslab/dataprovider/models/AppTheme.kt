package com.pakdevslab.dataprovider.models

/**
 * A theme of the app: its background image.
 */
data class AppTheme(val id: Int, val name: String?, val background: String?)
