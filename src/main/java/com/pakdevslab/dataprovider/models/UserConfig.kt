package com.pakdevslab.dataprovider.models

/**
 * The app's configuration from the provider: the logo, the activation QR content, the DNS code, maintenance, and the newest app version with its download link.
 */
data class UserConfig(
    val version: String,
    val link: String?,
    val logo: String?,
    val qrContent: String?,
    val dnsCode: String?,
    val maintenance: Maintenance?
) {
    val logoUrl: String? get() = logo

    /** Maintenance: status "enabled" until date (yyyy-MM-dd HH:mm:ss). */
    data class Maintenance(val status: String, val date: String)
}
