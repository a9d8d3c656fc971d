/*
 * Builds the app's menu from fixed tables of destination ids and titles, and shows it as rows in a
 * column. handleMenuItem sends an item without sub-menus straight to onSelect. An item with
 * sub-menus opens a MenuDialog that lists them and forwards the dialog's choice to onSelect.
 */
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

/**
 * The app's menu: its sections, or other menus; the chosen one goes to onSelect (by default, its section opens).
 * A section with more screens opens them, itself first, in a nested sheet.
 */
class MenuFragment : AppFragment() {
    /**
     * Maps a top-level destination to its extra screens and their titles. Destinations absent
     * here, such as search or settings, get no sub-menus.
     */
    private val more = mapOf(R.id.channelFragment to mapOf(R.id.liveTvFragment to "Live TV by category", R.id.guideFragment to "TV guide",
            R.id.listFragment to "Channel list", R.id.browseFragment to "Browse channels", R.id.categoryFragment to "Categories"),
        R.id.menuMoviesFragment to mapOf(R.id.moviesFragment to "Play movies", R.id.catalogFragment to "Catalogue", R.id.browseCatalogFragment to "Browse catalogue"),
        R.id.seriesListFragment to mapOf(R.id.seriesFragment to "Series grid", R.id.sortFragment to "Series to choose from"),
        R.id.favoriteListFragment to mapOf(R.id.favoritesFragment to "Favourite details"), R.id.menuAppsFragment to mapOf(R.id.appsFragment to "Installed apps"))
    /**
     * For a destination in more, the sub-menus are the destination itself first, then its extra
     * screens in map order. For example, Movies gives Movies, Play movies, Catalogue, Browse
     * catalogue. Any other destination gets an empty list.
     */
    var menus = mapOf(R.id.channelFragment to "Live TV", R.id.catchupFragment to "Catch-up", R.id.menuMoviesFragment to "Movies",
        R.id.seriesListFragment to "Series", R.id.favoriteListFragment to "Favourites", R.id.searchFragment to "Search", R.id.recordingsFragment to "Recordings",
        R.id.messagesFragment to "Messages", R.id.menuAppsFragment to "Apps", R.id.appSettingsFragment to "Settings")
        .map { (id, title) -> Menu(id, title, more[id]?.let { mapOf(id to title) + it }.orEmpty().map { Menu(it.key, it.value) }) }
    /**
     * Setting onSelect to null makes choices do nothing, because both call sites use safe calls.
     */
    var onSelect: ((Menu) -> Unit)? = { findNavController().navigate(it.id) }

    /**
     * rows receives the list that menus holds when the view is created. A list assigned to menus
     * later is not part of that call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        column().apply { rows(menus, Menu::title, DispatchLambda(0, this@MenuFragment)) }

    /**
     * The dialog goes on childFragmentManager, so it belongs to this fragment. Its onSelect casts
     * the choice to Menu before passing it on.
     */
    fun handleMenuItem(menu: Menu) = if (menu.subMenus.isEmpty()) onSelect?.invoke(menu) else MenuDialog().let {
        it.setMenus(menu.subMenus); it.title = menu.title; it.onSelect = { m -> onSelect?.invoke(m as Menu) }; it.show(childFragmentManager, null)
    }

    /**
     * Takes this fragment and a Program. It starts as an EmptyProgramCallback instance.
     */
    var onProgramSelected: (MenuFragment, Program) -> Unit = EmptyProgramCallback()
}
