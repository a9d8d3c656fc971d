package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.Program
import dialogs.MenuDialog
import ui.column
import ui.rows

/** The app's menu: its sections, or other menus; the chosen one goes to onSelect (by default, its section opens). */
class MenuFragment : AppFragment() {
    var menus = mapOf(R.id.channelFragment to "Live TV", R.id.catchupFragment to "Catch-up", R.id.menuMoviesFragment to "Movies",
        R.id.seriesListFragment to "Series", R.id.favoriteListFragment to "Favourites", R.id.searchFragment to "Search",
        R.id.recordingsFragment to "Recordings", R.id.messagesFragment to "Messages", R.id.appSettingsFragment to "Settings").map { Menu(it.key, it.value) }
    var onSelect: ((Menu) -> Unit)? = { findNavController().navigate(it.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        column().apply { rows(menus, Menu::title, DispatchLambda(0, this@MenuFragment)) }

    fun handleMenuItem(menu: Menu) = if (menu.subMenus.isEmpty()) onSelect?.invoke(menu) else MenuDialog().let {
        it.setMenus(menu.subMenus); it.title = menu.title; it.onSelect = { m -> onSelect?.invoke(m as Menu) }; it.j0(childFragmentManager, null)
    }

    var onProgramSelected: (MenuFragment, Program) -> Unit = EmptyProgramCallback()
}
