/*
 * Turns one result value into a screen action chosen by [kind]: [arg] is cast to the type that
 * branch expects and [target] to its screen. The branches move through folders, fill the browse,
 * catalog and picker lists, show or hide the overlay, open message and episode-option dialogs,
 * open favourites, pass on-screen key presses and select recordings. The handler keeps no state of
 * its own, so every effect lands on the target or its view model. A wrong arg or target type for
 * the chosen kind throws ClassCastException.
 */
package app.handlers

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import details.EpisodeMenuHandler as EpisodeOptionHandler
import browse.BrowseFragment
import catalog.CatalogFragment
import com.pakdevslab.androidiptv.main.home.HomeFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.androidiptv.views.OldKeyboardView
import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.FavoriteWithData
import com.pakdevslab.dataprovider.models.Message
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.recording.db.Recording
import dev.sajidali.onplayer.core.state.PlaybackState
import dialogs.MessageDialog
import dialogs.MenuDialog as OptionsSheet
import epg.ProgramListDialog
import favorites.FavoritesFragment
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import menu.MenuOption
import messages.MessagesFragment
import picker.PickerFragment
import playback.PlaybackFragment
import common.ScreenMode
import recording.RecordingsFragment
import seasons.SeasonFragment
import setup.SetupFragment
import utils.PlayerUtils

// Callback shared by several screens; [kind] selects which one runs on [target].
class ResultHandler(val kind: Int, val target: Any?) : (Any?) -> Unit {
    /**
     * Covers the unchecked generic casts of arg to List and MutableList in branches 1, 3 and 5.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val file = arg as File
                val fragment = target as FilePickerFragment
                fragment.currentDir = file
                fragment.loadFiles()
            }
            1 -> {
                val list = arg as List<Any?>?
                val fragment = target as BrowseFragment
                // A null list is still passed to the adapter but leaves allItems at its previous
                // value.
                if (list != null) {
                    fragment.allItems = list as MutableList<Any?>
                }
                fragment.adapter.submitList(list)
            }
            2 -> {
                val fragment = target as ProgramListDialog
                fragment.onProgramSelected.invoke(fragment, arg as Program)
            }
            3 -> (target as CatalogFragment).adapter.submitList(arg as List<Any?>?)
            4 -> {
                val fragment = target as PlaybackFragment
                // A null arg counts as false, so the overlay is hidden.
                if ((arg as Boolean?) == true) fragment.showOverlay() else fragment.hideOverlay()
            }
            5 -> {
                val list = arg as List<Any?>?
                val fragment = target as PickerFragment
                fragment.adapter.submitList(list)
                val adapter = fragment.adapter
                // Select the first entry as soon as the list has items
                if (adapter.itemCount > 0) {
                    adapter.onItemSelected?.invoke(adapter.getItem(0))
                }
            }
            6 -> {
                val message = arg as Message
                val fragment = target as MessagesFragment
                val fragmentManager = fragment.childFragmentManager
                val dialog = MessageDialog()
                dialog.message = message
                // The dialog has no tag and is shown in the child fragment manager, so every call
                // adds a new MessageDialog.
                dialog.show(fragmentManager, null)
            }
            7 -> {
                val favorite = arg as FavoriteWithData
                val fragment = target as FavoritesFragment
                // Favourites are acted on only while selectedCategory holds -1; for any other
                // value the click does nothing.
                if (fragment.viewModel.selectedCategory.value == -1) {
                    // A type string other than movie, live or series matches no branch, so nothing
                    // happens.
                    when (favorite.type) {
                        "movie" -> {
                            val viewModel = fragment.viewModel
                            val id = favorite.streamId
                            // The stream id is read into a local before launch, and the open call
                            // runs in the view model's scope on its dispatcher.
                            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.openMovie(id) }
                        }
                        "live" -> {
                            val channel = fragment.viewModel.selectedChannel.value
                            // A click on the channel that is already selected plays it, and a
                            // click on any other channel opens that channel. For example, with
                            // channel 7 selected, favourite 7 plays and favourite 9 opens channel
                            // 9.
                            if (channel != null && channel.id == favorite.streamId) {
                                // An empty player setting means the built-in player
                                if (fragment.mainViewModel.repository.settings.externalPlayer == "") {
                                    fragment.playerViewModel.setScreenMode(ScreenMode.FULLSCREEN)
                                } else {
                                    // selectedChannel is read again here; user and server must be
                                    // non-null, or !! throws.
                                    fragment.viewModel.selectedChannel.value?.let { selected ->
                                        val user = fragment.mainViewModel.repository.user!!
                                        val server = fragment.mainViewModel.repository.server!!
                                        // The URL is requested in ts format; a null URL means no
                                        // external player is started.
                                        selected.getStreamUrl(user, server, "ts")?.let { url ->
                                            PlayerUtils.openExternalPlayer(fragment.requireActivity(), url, fragment.mainViewModel.repository.settings.externalPlayer)
                                        }
                                    }
                                }
                            } else {
                                val viewModel = fragment.viewModel
                                val id = favorite.streamId
                                viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.openChannel(id) }
                            }
                        }
                        "series" -> {
                            val viewModel = fragment.viewModel
                            val id = favorite.streamId
                            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.openSeries(id) }
                        }
                    }
                }
            }
            8 -> {
                val state = arg as PlaybackState
                (target as SeriesPlayerFragment).controller.setPlaying(state == PlaybackState.PLAYING)
            }
            9 -> {
                val result = arg as MovieResult?
                if (result != null) (target as HomeFragment).openMovie(result, false)
            }
            // arg is not used in this branch.
            10 -> (target as MovieController).onInfo.invoke()
            11 -> {
                val view = arg as View
                val keyboard = target as OldKeyboardView
                // Backspace, clear, enter and space map by view id to KeyEvent codes. Any other
                // view sends the code of its first character, so a TextView labelled "a" sends 97,
                // and a view with no text sends -1.
                val code = when (view.id) {
                    R.id.btnBackspace -> KeyEvent.KEYCODE_DEL
                    R.id.btnClear -> KeyEvent.KEYCODE_CLEAR
                    R.id.btnEnter -> KeyEvent.KEYCODE_ENTER
                    R.id.btnSpace -> KeyEvent.KEYCODE_SPACE
                    // Other keys send their first character
                    else -> (view as? TextView)?.text?.firstOrNull()?.code ?: -1
                }
                // If keyListener is null, the key press is dropped.
                keyboard.keyListener?.invoke(code)
            }
            12 -> {
                val recording = arg as Recording
                val fragment = target as RecordingsFragment
                // The recording is selected first; binding.statusText must be non-null, or !!
                // throws after the selection is made.
                fragment.viewModel.selection.select(recording)
                val statusText = fragment.binding.statusText!!
                statusText.visibility = View.VISIBLE
                // Only the first character is capitalised, so "recording" becomes "Recording".
                statusText.text = recording.status.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }
            13 -> {
                val episode = arg as Episode
                val fragment = target as SeasonFragment
                // needsResume is set before the episode list is read, so it stays true even when
                // episodes has no value and no dialog opens.
                fragment.needsResume = true
                val list = fragment.viewModel.episodes.value
                if (list != null) {
                    val index = list.indexOf(episode)
                    val dialog = OptionsSheet()
                    val selected = list[index]
                    dialog.title = selected.title
                    // The handler receives the fragment, the full list, the index and the sheet,
                    // and it acts on them when an option is picked.
                    dialog.onOptionSelected = EpisodeOptionHandler(fragment, list, index, dialog)
                    val options = buildList {
                        // Episodes marked watching get ids 1 and 2; all others get only id 2, so
                        // id 2 stands for both Start Over and Play.
                        if (selected.watchStatus == "watching") {
                            add(MenuOption(1, "Continue Watching"))
                            add(MenuOption(2, "Start Over"))
                        } else {
                            add(MenuOption(2, "Play"))
                        }
                        // Player entries are offset by 100 to keep them apart from the fixed actions
                        val players = buildList {
                            fragment.viewModel.players.forEachIndexed { _, item ->
                                add(MenuOption(item.id + 100, item.name))
                            }
                        }
                        add(MenuOption(3, "Open With", players))
                    }
                    // The options are set before the sheet is shown.
                    dialog.setOptions(options)
                    dialog.show(fragment.childFragmentManager, null)
                }
            }
            else -> {
                // Setup goes forward only on a true arg; false or null leaves it where it is.
                if ((arg as Boolean?) == true) (target as SetupFragment).proceed()
            }
        }
    }
}
