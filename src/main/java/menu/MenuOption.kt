package menu

import com.pakdevslab.dataprovider.models.Menu

/** A menu entry of an options sheet, with the entries it opens as its sub-menus. */
class MenuOption(id: Int, title: String, children: List<MenuOption> = emptyList()) : Menu(id, title, children)
