/*
 * Plays the episode at the given index when an episode menu entry is chosen. Menu ids 1 and 2 use
 * the default player and differ only in the flag passed to playEpisode. Any other id is matched
 * against the view model's players, and the dialog is dismissed in every case.
 */
package details

import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.PlayerItem

import dialogs.MenuDialog

import player.PlayerItems

class EpisodeMenuHandler(private val owner: DetailsFragment, private val episodes: List<Any>, private val index: Int, private val dialog: MenuDialog) : Function1<Any, Any> {
    override fun invoke(o: Any): Any {
        val menu = o as Menu
        val fragment = owner
        val eps = episodes
        val n = index
        val sheet = dialog
        val type = menu.id
        val serverMarker = PlayerItems.defaultPlayer
        if (type == 1) {
            fragment.playEpisode(eps, n, true, serverMarker)
        } else if (type == 2) {
            fragment.playEpisode(eps, n, false, serverMarker)
        } else {
            // Player entries use their id offset by 100 as menu id
            val searchIter = fragment.viewModel.players.iterator()
            var matchedPlayer: PlayerItem? = null
            while (searchIter.hasNext()) {
                val p = searchIter.next()
                // For example, a player with id 3 matches menu id 103, and the first match wins.
                if (menu.id == p.id + 100) {
                    matchedPlayer = p
                    break
                }
            }
            // With no matching player nothing plays, but the sheet is still dismissed below.
            if (matchedPlayer != null) {
                fragment.playEpisode(eps, n, true, matchedPlayer)
            }
        }
        sheet.dismiss()
        return Unit
    }
}
