package com.pakdevslab.dataprovider.models

/**
 * An entry of an options menu.
 */
open class Menu(open val id: Int, open val title: String?)
