/*
 * Handles a menu click for one of two owners, chosen by kind. Kind 0 treats the owner as a
 * DetailsFragment acting on a MovieResult, and any other kind treats it as a VpnFragment choosing
 * a VpnServer. For movies, the menu id selects playback, a favorite change, a sort order, a report
 * dialog, a trailer or a specific player, and each branch dismisses the dialog before returning
 * Unit. The casts on owner, payload and the clicked item throw if a caller pairs the wrong kind
 * with them.
 */
package details

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.PlayerItem
import com.pakdevslab.dataprovider.models.SortOrder2
import com.pakdevslab.dataprovider.models.VpnServer

import dialogs.MenuDialog
import dialogs.ReportDialog

import kotlinx.coroutines.launch

import vpn.VpnFragment

class MovieMenuHandler(private val owner: Fragment, private val payload: Any, private val dialog: MenuDialog, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(clicked: Any): Any {
        when (kind) {
            0 -> {
                val menu = clicked as Menu
                val fragment = owner as DetailsFragment
                val result = payload as MovieResult
                val type = menu.id
                when (type) {
                    1 -> {
                        // Ids 1 and 2 differ only in the flag passed to playMovie.
                        fragment.playMovie(result, true)
                        dialog.dismiss()
                        return Unit
                    }
                    2 -> {
                        fragment.playMovie(result, false)
                        dialog.dismiss()
                        return Unit
                    }
                    3 -> {
                        // Favorites are keyed by stream id with the type string "movie", while the
                        // series handler uses "series".
                        fragment.viewModel.addFavorite(result.streamId, "movie")
                        dialog.dismiss()
                        return Unit
                    }
                    4 -> {
                        fragment.viewModel.removeFavorite(result.streamId, "movie")
                        dialog.dismiss()
                        return Unit
                    }
                    9 -> {
                        // Ids 9 to 12 map, in order, to DEFAULT, A_TO_Z, Z_TO_A and DATE_ADDED.
                        fragment.viewModel.sortOrder.value = SortOrder2.DEFAULT
                        dialog.dismiss()
                        return Unit
                    }
                    10 -> {
                        fragment.viewModel.sortOrder.value = SortOrder2.A_TO_Z
                        dialog.dismiss()
                        return Unit
                    }
                    11 -> {
                        fragment.viewModel.sortOrder.value = SortOrder2.Z_TO_A
                        dialog.dismiss()
                        return Unit
                    }
                    12 -> {
                        fragment.viewModel.sortOrder.value = SortOrder2.DATE_ADDED
                        dialog.dismiss()
                        return Unit
                    }
                    13 -> {
                        val fm = fragment.childFragmentManager
                        val sheet = ReportDialog()
                        // A movie with no name gets a generic dialog title.
                        sheet.title = result.name ?: "Report Movie"
                        // Kind 0 of ReportResultHandler reads the chosen reason as a String and
                        // reports this movie.
                        sheet.onReport = ReportResultHandler(fragment, 0, result)
                        sheet.show(fm, null)
                        dialog.dismiss()
                        return Unit
                    }
                    14 -> {
                        dialog.dismiss()
                        // showTrailer runs in the fragment's lifecycle scope, so it is cancelled
                        // with that lifecycle, and this handler returns without waiting for it.
                        fragment.lifecycleScope.launch {
                            fragment.showTrailer(result)
                        }
                        dialog.dismiss()
                        return Unit
                    }
                    else -> {
                        // Player entries use their id offset by 100 as menu id
                        val iterator = fragment.viewModel.players.iterator()
                        var item: PlayerItem? = null
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            // For example, menu id 105 selects the player with id 5, and with no
                            // match the dialog is only dismissed.
                            if (menu.id == (next.id + 100)) {
                                item = next
                                break
                            }
                        }
                        if (item != null) {
                            fragment.playMovie(result, true, item)
                        }
                        dialog.dismiss()
                        return Unit
                    }
                }
            }
            else -> {
                val fragment = owner as VpnFragment
                val viewModel = fragment.viewModel
                val server = payload as VpnServer
                val state = viewModel.state
                // Only the first component of the state is replaced with the chosen server, and
                // the rest of the current state is kept.
                state.value = state.value.copy(first = server)
                dialog.dismiss()
                return Unit
            }
        }
    }
}
