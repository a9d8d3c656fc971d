package com.pakdevslab.dataprovider.models

/**
 * A VPN server the user can connect through.
 */
data class VpnServer(val id: Int, val name: String?)
