package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.AppFragment
import com.pakdevslab.dataprovider.models.Menu
import ui.column
import ui.rows

/** A menu of items; the chosen one goes to onSelect. */
class MenuFragment : AppFragment() {
    var menus = emptyList<Menu>()
    var onSelect: ((Menu) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        column().apply { rows(menus, Menu::title, DispatchLambda(0, this@MenuFragment)) }

    fun handleMenuItem(menu: Menu) = onSelect?.invoke(menu)
}
