/*
 * Maps an integer kind to one value or action for a given owner object. Kinds 0, 1, 3, 8 and 9
 * return the owner's parent fragment. Kinds 2, 6 and 7 build a themes directory, a full-size
 * VideoView and a channel argument. Kinds 4, 5 and the fallback trigger reload, load or sync work.
 * Each call casts owner afresh, so kind and owner type must agree or a ClassCastException is
 * thrown.
 */
package app.dialogs

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import app.channels.ChannelFragment
import app.search.SearchFragment
import app.settings.SettingsFragment
import app.streams.StreamUrlBuilder
import app.sync.SyncFragment
import app.sync.refreshState
import app.themes.ThemesFragment
import com.pakdevslab.androidiptv.main.home.HomeFragment
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import com.pakdevslab.androidiptv.player.series.PlayerState
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import kotlinx.coroutines.launch
import recording.RecordingsFragment
import java.io.File

// Producer shared by several owners; `kind` selects what is produced for `owner`.
class ProviderSupplier(@JvmField val kind: Int, @JvmField val owner: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // requireParentFragment throws IllegalStateException when the dialog has no parent
        // fragment, so the shared view model can only be created inside one.
        0 -> (owner as RemovePinDialog).requireParentFragment()
        1 -> (owner as SettingsFragment).requireParentFragment()
        // Only builds the File path under the app's private files directory; nothing is created on
        // disk here.
        2 -> (owner as ThemesFragment).run { File(requireContext().filesDir, "themes") }
        3 -> (owner as SearchFragment).requireParentFragment()
        4 -> (owner as SeriesPlayerFragment).run {
            // Playback happens only when user, server and a Loaded state with an episode are all
            // non-null; if any is missing, nothing runs.
            viewModel.session.user?.let { user ->
                viewModel.session.server?.let { server ->
                    (viewModel.state.value as? PlayerState.Loaded)?.episode?.let { episode ->
                        val url = StreamUrlBuilder.build(episode, user, server)
                        // The flag is set before play so it is already true while play runs.
                        isReloading = true
                        play(episode.title, url, player.position, true)
                    }
                }
            }
            // Unit is returned whether or not playback started, so callers get no success signal.
            Unit
        }
        5 -> (owner as HomeFragment).provider.source.load()
        6 -> {
            // owner must itself be a Context, such as an Activity, not a fragment.
            val view: View = VideoView(owner as Context)
            // -1 is MATCH_PARENT on both axes, so the video fills its FrameLayout parent.
            view.layoutParams = FrameLayout.LayoutParams(-1, -1)
            view
        }
        // Yields -1 when the arguments carry no "channel" key; requireArguments throws if no
        // arguments were set at all.
        7 -> (owner as ChannelFragment).run { requireArguments().getInt("channel", -1) }
        8 -> (owner as LiveControllerFragment).requireParentFragment()
        9 -> (owner as RecordingsFragment).requireParentFragment()
        else -> (owner as SyncFragment).run {
            val syncViewModel = viewModel
            // launch returns at once; the refresh runs in the view model's scope and is cancelled
            // if that view model is cleared.
            syncViewModel.viewModelScope.launch { syncViewModel.refreshState() }
            Unit
        }
    }
}
