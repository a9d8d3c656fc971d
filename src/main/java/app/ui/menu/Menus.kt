package app.ui.menu

import com.pakdevslab.dataprovider.models.Menu

/** An options-sheet entry that runs its action when chosen. */
class MenuItem(id: Int, title: String, action: () -> Unit) : Menu(id, title, onSelected = { action() })

/** A catch-up day: [day] days back, shown as [label]. */
data class DayItem(val day: Int, val label: String)

/** The main menu's state: the account's expiry date. */
class MenuState(val expiry: String?)
