package com.pakdevslab.dataprovider.models

/**
 * A player the user can play streams with.
 */
data class PlayerItem(val id: Int, val name: String)
