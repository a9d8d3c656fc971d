package com.pakdevslab.dataprovider.models

/**
 * The signed-in user.
 */
data class User(val id: Int, val username: String, val password: String, val status: String, val name: String?, val expiry: String? = null)
