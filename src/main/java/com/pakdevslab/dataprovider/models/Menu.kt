package com.pakdevslab.dataprovider.models

/**
 * An entry of an options menu, with its sub-menus and its own action when chosen.
 */
open class Menu(open val id: Int, open val title: String?, val subMenus: List<Menu> = emptyList(), val onSelected: ((Menu) -> Unit)? = null)
