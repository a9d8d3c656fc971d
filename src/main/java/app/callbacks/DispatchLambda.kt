/*
 * Routes a single untyped callback argument to a screen-specific action. The integer kind, fixed
 * at construction, picks the branch, and the target holds the fragment, view or activity that
 * acts. Each branch casts p and the target to the types it expects, so a target of the wrong type
 * throws ClassCastException. Most branches return Unit, while kinds 5 and 10 handle key events and
 * return a Boolean saying whether the event was consumed. Several branches start coroutines or
 * post to the UI thread, so their effect may land after invoke returns.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.search.*
import channels.ChannelFragment
import coil.load
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.app.main.MainActivity
import com.pakdevslab.androidiptv.main.home.HomeFragment
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import com.pakdevslab.androidiptv.splash.SplashFragment
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.ChannelResult
import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.dataprovider.models.SearchResult
import com.pakdevslab.dataprovider.models.SeriesResult
import com.pakdevslab.dataprovider.models.UserConfig
import common.BrowseFragment
import common.ScreenMode
import details.ContentActions
import epg.EpgFragment
import format.catchupUrl
import format.time
import format.timeRange
import kotlinx.coroutines.launch
import live.ChannelPlayerFragment
import notifications.Notification
import recording.RecordingsFragment
import routing.NavRequest
import series.SeriesFragment
import settings.SettingsFragment
import sort.SortFragment
import app.core.isTv
import utils.PlayerUtils.openExternalPlayer

// Handles a callback value for the target chosen by kind.
class DispatchLambda(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        val t = target
        when (kind) {
            0 -> {
                val obj = p as Menu
                t as MenuFragment
                // handleMenuItem runs in a coroutine on the fragment's lifecycle scope, so invoke
                // returns Unit before it finishes and the work is cancelled with that lifecycle.
                t.lifecycleScope.launch { t.handleMenuItem(obj) }
                return Unit
            }
            1 -> {
                // The argument is cast only to check that it is Unit or null; its value is never
                // read.
                p as Unit?
                t as BrowseFragment
                t.reloadContent()
                return Unit
            }
            2 -> {
                val channel = p as ChannelResult
                t as ChannelFragment
                val actions = t.contentActions()
                // Records whether the fragment's view held focus before leaving; a null view
                // counts as not focused.
                actions.hadFocus = t.view?.hasFocus() == true
                // Pairs the channel player and the EPG fragment, each given the same channel id
                // under the key channel, in one request.
                val req = NavRequest(
                    Pair(ChannelPlayerFragment::class.java, bundleOf("channel" to channel.id)),
                    Pair(EpgFragment::class.java, bundleOf("channel" to channel.id)),
                    true
                )
                // Assigning the request to the session's navigation value hands it to that value's
                // observers; this branch does not navigate by itself.
                t.session().navigation.value = req
                return Unit
            }
            3 -> {
                val program = p as Program
                t as EpgFragment
                t.epgActions.hadFocus = t.view?.hasFocus() == true
                val pls = t.session().repository.catchupPlayer().value
                // An empty catch-up player setting keeps playback in the app. The TV and non-TV
                // paths differ only in the destination, and both pass the program id as catchup
                // plus the fragment's channel id.
                if (pls == "") {
                    if (t.isTv) {
                        val n = t.findNavController()
                        val c = t.channelId
                        n.navigate(
                            R.id.fullscreenPreviewPlayerFragment, bundleOf(
                                "catchup" to program.id,
                                "channel" to c
                            )
                        )
                    } else {
                        val n = t.findNavController()
                        val c = t.channelId
                        n.navigate(
                            R.id.fullscreenPlayerFragment, bundleOf(
                                "catchup" to program.id,
                                "channel" to c
                            )
                        )
                    }
                } else {
                    // user() and server() must be non-null here, because !! throws
                    // NullPointerException otherwise.
                    val user = t.session().repository.user()!!
                    val server = t.session().repository.server()!!
                    val uri = program.catchupUrl(user, server, t.channelId, -1L, -1L)
                    // If no URL can be built for this program, nothing is opened and the callback
                    // still returns Unit.
                    if (uri != null) {
                        openExternalPlayer(t.requireContext(), uri, t.session().repository.catchupPlayer().value)
                    }
                }
                return Unit
            }
            4 -> {
                p as Int?
                t as SettingsFragment
                // The Int argument is not read, and any value pops one entry off the back stack.
                t.findNavController().popBackStack()
                return Unit
            }
            5 -> {
                val event = p as KeyEvent
                t as SeriesFragment
                // Keys are handled only while the selection is not -1. A null selection also
                // passes this test and is treated as position 0 below.
                if (t.contentActions().selected.value != -1) {
                    // Only key-up events move items, but key-down events are still reported as
                    // consumed by the true below.
                    if (event.action == KeyEvent.ACTION_UP) {
                        var position = t.contentActions().selected.value ?: 0
                        // Moves the selected item across a grid five items wide.
                        when (event.keyCode) {
                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                if (position > 0) {
                                    // Pre-decrement: from position 3 the item moves to 2,
                                    // notifyItemMoved(3, 2) reports the move, and the selection
                                    // follows to 2.
                                    t.adapter().moveItem(position, --position)
                                    t.adapter().notifyItemMoved(position + 1, position)
                                    t.contentActions().selected.value = position
                                }
                            }
                            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                // The last index cannot move right. With 10 items, position 3 goes
                                // to 4 while position 9 stays put.
                                if (position < t.adapter().itemCount - 1) {
                                    t.adapter().moveItem(position, ++position)
                                    t.adapter().notifyItemMoved(position - 1, position)
                                    t.contentActions().selected.value = position
                                }
                            }
                            KeyEvent.KEYCODE_DPAD_UP -> {
                                // Positions 0 to 4 form the top row, so only higher positions can
                                // move up; position 7 moves to 2.
                                if (position > 4) {
                                    t.adapter().moveItem(position, position - 5)
                                    t.adapter().notifyItemMoved(position, position - 5)
                                    t.contentActions().selected.value = position - 5
                                }
                            }
                            KeyEvent.KEYCODE_DPAD_DOWN -> {
                                // A full row must exist below. With 12 items, position 6 moves to
                                // 11, but position 7 stays because 7 < 7 fails.
                                if (position < t.adapter().itemCount - 5) {
                                    t.adapter().moveItem(position, position + 5)
                                    t.adapter().notifyItemMoved(position, position + 5)
                                    t.contentActions().selected.value = position + 5
                                }
                            }
                            KeyEvent.KEYCODE_BACK -> {
                                t.back()
                            }
                        }
                    }
                    // Every event, including unhandled keys, is consumed while a selection exists;
                    // false lets default handling proceed.
                    return true
                } else {
                    return false
                }
            }
            6 -> {
                // A null episode yields an empty list for play; the series id comes from the
                // current player state.
                val choice = p as Episode?
                t as SeriesPlayerFragment
                t.playerViewModel().play(
                    listOfNotNull(choice),
                    t.playerViewModel().state.value.seriesId
                )
                return Unit
            }
            7 -> {
                val series = p as SeriesResult?
                t as HomeFragment
                // A null result is ignored here and in the next branch.
                series?.let { t.showSeries(it, false) }
                return Unit
            }
            8 -> {
                val config = p as UserConfig?
                t as SplashFragment
                config?.let { t.onConfig(it) }
                return Unit
            }
            9 -> {
                // The clicked view is only type-checked, and the controller's onExternalPlayer
                // does the work.
                p as View
                t as MovieController
                t.onExternalPlayer()
                return Unit
            }
            10 -> {
                val event = p as KeyEvent
                t as LivePlayerFragment
                // Only key-down events are processed; any other action returns false, so the event
                // is not consumed.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // While locked, Back or Escape unlocks and consumes the event; any other key
                    // returns false and passes through.
                    if (t.uiState().state.value.locked) {
                        if (event.keyCode != KeyEvent.KEYCODE_BACK && event.keyCode != KeyEvent.KEYCODE_ESCAPE) {
                            return false
                        }
                        t.uiState().unlock()
                    } else {
                        when (event.keyCode) {
                            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                                val mode = t.playerViewModel().screenMode.value
                                // Back is consumed only to hide visible controls in fullscreen. In
                                // any other mode, or with the controls hidden, false lets normal
                                // back handling run.
                                if (mode != ScreenMode.FULLSCREEN || !t.uiState().state.value.controlsVisible) {
                                    return false
                                }
                                t.uiState().hideControls()
                            }
                            KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_DPAD_CENTER -> {
                                t.uiState().toggleControls()
                            }
                            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                                t.togglePlayback()
                            }
                            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                // Next goes through the navigator, while previous is called on the
                                // view model directly.
                                t.playerViewModel().navigator.next()
                            }
                            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_DPAD_LEFT -> {
                                t.playerViewModel().previous()
                            }
                            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                                if (!t.player().isPlaying) {
                                    t.player().play()
                                }
                            }
                            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                                if (t.player().isPlaying) {
                                    t.player().pause()
                                }
                            }
                            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_DPAD_UP -> {
                                val viewModel = t.playerViewModel()
                                // Channel changes run as coroutines in the view model's scope, so
                                // true is returned before the switch completes.
                                viewModel.viewModelScope.launch { viewModel.channelUp() }
                            }
                            KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_DPAD_DOWN -> {
                                val viewModel = t.playerViewModel()
                                viewModel.viewModelScope.launch { viewModel.channelDown() }
                            }
                            else -> return false
                        }
                    }
                    // Any key reaching this point was handled, so the event is consumed.
                    return true
                } else {
                    return false
                }
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = p as Pair<Channel?, Program?>
                t as RecordingsFragment
                // Either half of the pair may be null, and each text field then falls back to an
                // empty string.
                val (channel, program) = pair
                val binding = t.binding
                binding.txtChannelName.text = channel?.name ?: ""
                binding.txtStartTime.text =
                    "Starts at : ${program?.start?.time(t.session.repository.settings().timeZone) ?: ""}"
                binding.txtTimeRange.text = program?.timeRange() ?: ""
                binding.txtTitle.text = program?.title ?: ""
                binding.txtDescription.text = program?.description ?: ""
                // Coil loads the logo with a requested size of 200 by 140, and a null logo is
                // passed to Coil unchanged.
                binding.imgChannelLogo.load(channel?.logo) {
                    size(200, 140)
                }
                return Unit
            }
            12 -> {
                val result = p as SearchResult
                t as SearchFragment
                // Result types other than live, series and movie fall through with no action.
                when (result.type) {
                    "live" -> {
                        val channel = t.viewModel.selectedChannel.value
                        // Picking the channel that is already selected goes to playback; any other
                        // channel is loaded first.
                        if (channel != null && channel.id == result.id) {
                            // An empty live player setting switches this screen to fullscreen.
                            // Otherwise the channel's ts stream URL opens in the external player
                            // named by that setting.
                            if (t.session().repository.livePlayer().value == "") {
                                t.screenMode().value = ScreenMode.FULLSCREEN
                            } else {
                                val current = t.viewModel.selectedChannel.value
                                if (current != null) {
                                    val user = t.session().repository.user()!!
                                    val server = t.session().repository.server()!!
                                    val uri = current.streamUrl(user, server, "ts")
                                    if (uri != null) {
                                        openExternalPlayer(
                                            t.requireContext(),
                                            uri,
                                            t.session().repository.livePlayer().value
                                        )
                                    }
                                }
                            }
                        } else {
                            val viewModel = t.viewModel
                            val id = result.id
                            // Loading runs on the view model's own dispatcher within its scope,
                            // and invoke returns without waiting.
                            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadChannel(id) }
                        }
                    }
                    "series" -> {
                        val viewModel = t.viewModel
                        val id = result.id
                        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadSeries(id) }
                    }
                    "movie" -> {
                        val viewModel = t.viewModel
                        val id = result.id
                        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadMovie(id) }
                    }
                }
                return Unit
            }
            13 -> {
                val result = p as SeriesResult
                t as SortFragment
                // Wraps the series id as a SERIES content action for the fragment's action
                // handler.
                t.contentActions().onAction(
                    ContentActions.ContentAction(
                        ContentActions.ContentKind.SERIES,
                        result.id
                    )
                )
                return Unit
            }
            else -> {
                // Any kind outside 0 to 13 lands here, so it must be paired with a Notification
                // argument and a MainActivity target.
                val notification = p as Notification
                t as MainActivity
                // runOnUiThread lets this be invoked from a background thread while the
                // notification is still shown on the main thread.
                t.runOnUiThread { t.showNotification(notification) }
                return Unit
            }
        }
    }

}
