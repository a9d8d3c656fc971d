/*
 * Packs many LiveData observers and result handlers into one function object: `kind` picks a
 * branch, which casts the observed value `p` and `target` to the types that branch needs. A
 * mismatched pairing throws `ClassCastException` at the cast. Kind 0 receives the `AuthState`
 * produced by `CallbackHandler` kind 0 and either navigates or shows an error dialog. The other
 * branches fill adapters, build lists, start playback or open a recording options sheet. Kind 7
 * wires the sheet's dismissal to `ResultDispatcher` kind 8. Every branch returns `Unit`.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import app.common.AuthState
import app.common.ContentKind
import app.common.formatDate
import app.core.isTv
import app.core.showMessage
import app.databinding.FragmentHomeBinding
import app.ui.apps.AppsFragment
import app.ui.category.CategoryFragment
import app.callbacks2.ResultDispatcher
import common.ScreenMode
import app.ui.menu.DayItem
import app.ui.menu.MenuItem
import app.ui.movies.MoviesFragment
import dialogs.MenuDialog as OptionsSheet
import recording.RecordingsFragment
import app.ui.season.SeasonFragment
import app.ui.sort.SortFragment

import coil.load

import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.auth.AuthFragment
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.dataprovider.models.AppItem
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.SortOrder2
import com.pakdevslab.dataprovider.models.UserConfig
import com.pakdevslab.recording.db.Recording

import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.launch

/** Merged observer; [kind] selects the action that runs against [target]. */
class ResultObserver(val kind: Int, val target: Any) :
    (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Observe the authorization outcome
                val state = p as AuthState
                val f = target as AuthFragment
                val login = f.onLoginProvider
                val retry = f.onRetryLogin
                // Success navigates, and Verify goes to its own destination. Every other handled
                // state opens a message dialog wired to the fragment's retry and login callbacks.
                // `ServerError` matches by type, while `Offline` matches by equality. Both show
                // the same server message.
                when (state) {
                    is AuthState.Success -> if (f.isTv) {
                        // TV devices go to the home destination, and other devices go to the index
                        // destination.
                        f.findNavController().navigate(R.id.action_to_home)
                    } else {
                        f.findNavController().navigate(R.id.action_to_index)
                    }

                    is AuthState.Verify -> {
                        f.findNavController().navigate(R.id.action_to_verify)
                    }

                    is AuthState.InvalidLogin -> f.showMessage(
                        "Invalid Login",
                        "You entered incorrect login details. Please try with correct details",
                        retry = retry,
                        login = login
                    )

                    is AuthState.InvalidDns -> f.showMessage(
                        "Invalid DNS Code",
                        "You entered incorrect DNS Code. Please try with correct code",
                        retry = retry,
                        login = login
                    )

                    is AuthState.Expired -> f.showMessage(
                        "Account Expired",
                        "Your account is expired. Please renew your subscription or try again",
                        retry = retry,
                        login = login
                    )

                    is AuthState.ServerError, AuthState.Offline -> f.showMessage(
                        "Server Error",
                        "We couldn't reach server at the moment. Please try again later",
                        retry = retry,
                        login = login
                    )

                    is AuthState.Restricted -> f.showMessage(
                        "Restricted Access",
                        "You are restricted from using the app. Please contact your service provider",
                        retry = retry,
                        login = login
                    )
                }
                return Unit
            }
            1 -> {
                p as UserConfig?
                val f = target as FragmentHomeBinding
                // Loads the home logo at 150×100, half the size used on the login screen.
                f.imgLogo.load(p?.logo) { size(150, 100) }
                return Unit
            }
            2 -> {
                // Submit the apps and select the first one
                p as List<AppItem>
                val f = target as AppsFragment
                f.adapter.submitList(p)
                // The safe call skips selection when no listener is set. An empty list submits
                // nothing to select.
                if (p.isNotEmpty()) {f.adapter.onItemSelected?.invoke(p[0])}
                return Unit
            }
            3 -> {
                val result = p as MovieResult
                val f = target as MoviesFragment
                f.playMovie(result, true)
                return Unit
            }
            4 -> {
                p as List<Any>
                val f = target as CategoryFragment
                val listAdapter = f.adapter
                // The commit callback runs after the list diff is applied. It then forces a full
                // rebind, so items that compare as unchanged are redrawn too.
                listAdapter.submitList(p) { listAdapter.notifyDataSetChanged() }
                return Unit
            }
            5 -> {
                // One entry per archived day (at most 7 back), starting with today
                p as MutableList<Any>
                val f = target as Channel
                // `p` is a list owned by the caller, and this branch appends to it. Because the
                // range is inclusive, the days count is capped at 7 and `days + 1` entries are
                // added. For example, an archive of 3 adds days 0 to 3, which is four entries. An
                // archive of 10 adds eight entries.
                val days = min(f.archive, 7)
                for (day in 0..days) {
                    // Subtracts whole days from the current time, so each entry keeps the current
                    // time of day. The result is formatted as weekday and day-month.
                    val time = (System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS) -
                        day.toDuration(DurationUnit.DAYS)).inWholeMilliseconds
                    p.add(DayItem(day, formatDate(time, "EEE, dd-MM")))
                }
                return Unit
            }
            6 -> {
                p as Int
                val f = target as LivePlayerFragment
                val mPlayerViewModel = f.playerViewModel
                // The size update runs in a coroutine on the view model's scope. It is not
                // guaranteed to finish before the fullscreen call below runs.
                mPlayerViewModel.viewModelScope.launch {
                    mPlayerViewModel.updateSize(p)
                }
                f.playerViewModel.updateFullscreenMode(ScreenMode.FULLSCREEN)
                return Unit
            }
            7 -> {
                // Recording options, depending on the recording's status
                p as Recording
                val f = target as RecordingsFragment
                val menuSheet = OptionsSheet().apply {
                    title = p.title
                    // The sheet's dismissal is routed through `ResultDispatcher` kind 8, with the
                    // sheet itself as target.
                    onDismiss = ResultDispatcher(8, this)
                }
                val play: () -> Unit = { f.playRecording(p) }
                val delete: () -> Unit = {
                    f.deleteRecording(p)
                }
                val stopAndDelete: () -> Unit = {
                    f.stopRecording(p)
                }
                val cancelAction: () -> Unit = {
                    f.cancelRecording(p)
                }
                val stopAndPlay: () -> Unit = {
                    f.stopAndSaveRecording(p)
                }
                // Menu entries depend on the exact status string. An unlisted status leaves the
                // list empty, so the sheet opens with no items.
                val items = ArrayList<MenuItem>()
                when (p.status) {
                    "scheduled" -> {
                        // cancelAction
                        items.add(MenuItem(3, "Cancel", action = cancelAction))
                    }
                    "canceled" -> {
                        // delete
                        items.add(MenuItem(2, "Delete", action = delete))
                    }
                    "running" -> {
                        // stopAndDelete, stopAndPlay
                        items.add(MenuItem(3, "Stop And Delete", action = stopAndDelete))
                        // "Stop And Delete" calls `stopRecording`, and "Stop And Save" calls
                        // `stopAndSaveRecording`.
                        items.add(MenuItem(4, "Stop And Save", action = stopAndPlay))
                    }
                    "completed" -> {
                        // play, delete
                        items.add(MenuItem(1, "Watch", action = play))
                        items.add(MenuItem(2, "Delete", action = delete))
                    }
                }
                menuSheet.setItems(items)
                // The sheet is attached to the recordings fragment's child fragment manager,
                // without a tag.
                menuSheet.show(f.childFragmentManager, null)
                return Unit
            }
            8 -> {
                // Falls back to -1 when no position is selected
                p as SortOrder2
                val f = target as SortFragment
                val selected = f.viewModel.selectedPosition.value
                // A null or non-Int selected position becomes -1 before it is passed on with the
                // chosen order.
                f.onSortSelected((selected as? Int) ?: -1, p)
                return Unit
            }
            else -> {
                // Play the season from the chosen episode on
                p as Episode
                val f = target as SeasonFragment
                val episodes = f.viewModel.episodes.value
                // Does nothing while the episode list is null. `playSequential` is set before
                // playback starts, so `playContent` sees it.
                episodes?.let {safeIt->
                    f.playSequential = true
                    // `indexOf` uses equality and gives -1 when the episode is not in the current
                    // list. That index is passed on unchanged, with resume enabled.
                    f.playContent(safeIt, safeIt.indexOf(p), forResume = true, ContentKind.EPISODE)
                }
                return Unit
            }
        }
    }
}
