package menu

import com.pakdevslab.dataprovider.models.Menu

/** A menu entry of an options sheet, with the entries it opens. */
class MenuOption(id: Int, title: String, val children: List<MenuOption> = emptyList()) : Menu(id, title)
