package app.ui.callbacks

import databinding.PlayerBinding

import options.OptionsSheet

import menus.MenuItem

import app.callbacks2.MenuHostFragment
import app.callbacks2.MenuSelectionAction

import home.HomeFragment

import details.DetailsFragment

import K7.U_2

import android.os.Bundle
import android.view.View

import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.auth.AuthFragment
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.dataprovider.models.UserConfig

import app.search.SearchCallback
import app.search.SearchFragment
import app.search.SearchQuerySource

import v1.X_2
import v1.t0_2
import v1.u0_2
import v1.w0_2

import o0.O
import o0.l0_2

import e6.t_2

import utils.toTimeMillis

/**
 * Shared single-argument callback; [caseIndex] selects which handler runs against [receiver].
 */
class UiCallback(val caseIndex: Int, val receiver: Any) : (Any?) -> Unit {
    /**
     * The cast of value and receiver depends on caseIndex, so a mismatched pair throws
     * ClassCastException. Indexes 0 to 7 have their own branch, and every other index runs the
     * search branch.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val config = value as UserConfig?
                val fragment = receiver as AuthFragment
                // A null config does nothing, so no logo is loaded and no config loading starts.
                if (config != null) {
                    val maintenance = config.maintenance
                    // Go to the maintenance screen while maintenance is enabled and not over yet
                    if (maintenance != null &&
                        maintenance.status.lowercase() == "enabled" &&
                        maintenance.date.toTimeMillis("yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis()
                    ) {
                        u1.c_2.a(fragment).l(R.id.action_authFragment_to_maintenanceFragment, Bundle())
                        // Returning here skips the logo request and the config observer, so
                        // neither runs on the maintenance path.
                        return
                    }
                    val imgLogo = fragment.binding.imgLogo
                    val logoUrl = config.logoUrl
                    val imageLoader = d2.a_2.a(imgLogo.context)
                    val request = n2.h_2.a_2(imgLogo.context)
                    request.c = logoUrl
                    request.e(imgLogo)
                    // The logo request is sized to 300 by 200.
                    request.d(300, 200)
                    imageLoader.b(request.a())
                    val configData = o0.j_2.a(U_2.c, 5000L, AuthConfigLoader(fragment.viewModel, null))
                    val owner = fragment.t()
                    val callback: (Any?) -> Unit = UiObserverCallback(0, fragment)
                    // The observer is bound to the fragment's t() owner, so its lifetime follows
                    // that owner and not the callback.
                    configData.e(owner, callback)
                }
            }

            1 -> {
                val menuItem = value as MenuItem
                val sheet = receiver as OptionsSheet
                val subMenus = menuItem.subMenus
                // An item without sub-menus is a leaf. Its own onSelected runs before the sheet's
                // onSelect.
                if (subMenus.isEmpty()) {
                    menuItem.onSelected?.invoke(menuItem)
                    sheet.onSelect?.invoke(menuItem)
                } else {
                    val options = OptionsSheet()
                    options.setMenus(t_2.e0(subMenus))
                    options.title = menuItem.title
                    // UiEventCallback case 2 passes the chosen sub-menu to this sheet's onSelect,
                    // so a nested choice reaches the same handler as a top-level one.
                    options.onSelect = UiEventCallback(2, sheet)
                    options.j0(sheet.childFragmentManager, null)
                }
            }

            2 -> {
                val pair = value as d6.j_2<*, *>
                val fragment = receiver as MenuHostFragment
                val options = OptionsSheet()
                options.onSelect = MenuSelectionAction(pair, options, fragment)
                @Suppress("UNCHECKED_CAST")
                options.setMenus(t_2.e0(pair.i as Collection<Menu>))
                options.j0(fragment.childFragmentManager, null)
            }

            3 -> {
                val fragment = receiver as HomeFragment
                fragment.viewModel.reload()
            }

            4 -> {
                val subtitle = value as String
                val playerBinding = receiver as PlayerBinding
                val controllerBinding = playerBinding.controller.binding
                controllerBinding.txtSubtitles.visibility =
                    if (I7.p_2.w(subtitle)) View.GONE else View.VISIBLE
                controllerBinding.txtSubtitles.text = subtitle
            }

            5 -> {
                val channel = value as Channel?
                val fragment = receiver as DetailsFragment
                // A null channel leaves the current selection unchanged.
                if (channel != null) {
                    fragment.mainViewModel.selectChannel(channel)
                }
            }

            6 -> {
                val controller = receiver as MovieController
                controller.getOnAudio().c()
            }

            7 -> {
                val program = value as Program
                val fragment = receiver as LiveControllerFragment
                fragment.viewModel.selectedProgram.d(program.id)
            }

            else -> {
                val query = value as String
                val fragment = receiver as SearchFragment
                val viewModel = fragment.viewModel
                // Searching starts at three characters
                viewModel.results = if (query.length >= 3) {
                    val config = u0_2(false, 30, 0, 0, 62)
                    val sourceFactory = SearchQuerySource(viewModel, query)
                    l0_2.a(X_2(t0_2(sourceFactory, null), null, config).f)
                } else {
                    O()
                }
                // The adapter is resubmitted on every query change, including queries shorter than
                // three characters.
                fragment.adapter.k(fragment.lifecycle, w0_2.c_2.a())
                val results = fragment.viewModel.results
                val owner = fragment.t()
                val callback: (Any?) -> Unit = SearchCallback(fragment, 0)
                // This runs after results is reassigned, so the observer attaches to the source
                // built for this query.
                results.e(owner, callback)
            }
        }
    }
}
