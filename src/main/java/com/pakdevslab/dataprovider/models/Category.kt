package com.pakdevslab.dataprovider.models

/**
 * A category of the provider's content.
 */
data class Category(val id: Int, val name: String?)
