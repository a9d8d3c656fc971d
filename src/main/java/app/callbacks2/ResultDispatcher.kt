/*
 * Routes one callback value to one of several screens, choosing the branch by kind and casting
 * target and value to the types that branch expects. Each branch pushes the value into its owner:
 * it refreshes channel rows, applies a theme, feeds paged channels to the guide, fills catch-up or
 * favourite details, updates play controls, opens a channel, program or series, closes a menu, or
 * acts on a user config. A kind paired with the wrong target or value makes the casts throw
 * ClassCastException. Any kind outside 0 to 9 is treated as the MainActivity case.
 */
package app.callbacks2

import app.callbacks.ProviderFactory
import catchup.CatchupFragment
import channellist.ChannelPagingAdapter
import com.pakdevslab.androidiptv.app.main.MainActivity
import com.pakdevslab.androidiptv.main.home.HomeFragment
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.androidiptv.player.movies.MoviePlayerFragment
import com.pakdevslab.dataprovider.models.AppTheme
import com.pakdevslab.dataprovider.models.ChannelResult
import com.pakdevslab.dataprovider.models.FavoriteWithData
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.dataprovider.models.SeriesResult
import com.pakdevslab.dataprovider.models.UserConfig
import details.ContentActions
import dev.sajidali.onplayer.core.state.PlaybackState
import dialogs.MenuDialog
import dialogs.ProgressDialog
import favorites.SeriesFragment
import guide.GuideFragment
import sections.SectionAdapter
import serieslist.SeriesListFragment
import themes.ThemeActionsViewModel
import themes.ThemeFragment
import ui.Background
import util.formatDuration
import util.formatTime
import androidx.paging.PagingData
import kotlin.Function1

// kind selects which callback this instance stands for; target is the object it acts on.
class ResultDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                var owner = target as ChannelsFragment
                val m = value as Map<*, *>
                // Each map key is a row index into the rows adapter and each value is the new list
                // for that row. Rows that are not SectionAdapters are skipped, and the outer
                // adapter is notified once after all rows are set.
                for (entry in m.entries) {
                    (owner.rowsAdapter().adapterAt((entry.key as Number).toInt()) as? SectionAdapter)
                            ?.apply {
                                setItems(entry.value as List<*>)
                            }?.notifyDataSetChanged()
                }
                owner.rowsAdapter().notifyDataSetChanged()
            }
            1 -> {
                val owner = target as ThemeFragment
                val theme = value as AppTheme
                // The theme's background is shown at once, before the theme action is dispatched
                // to the actions model.
                owner.viewModel().background.value = Background(theme.background, null)
                (owner.actionsModel.value as ThemeActionsViewModel).dispatch(
                        ContentActions.ContentAction(
                                ContentActions.ContentKind.THEME,
                                theme
                        )
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val state = value as PagingData<ChannelResult>
                val owner = target as GuideFragment
                (owner.channelAdapter.value as ChannelPagingAdapter).submitData(owner.lifecycle, state)
                owner.channelAdapter.let {
                    val items = (it.value as ChannelPagingAdapter)
                    if (items.itemCount > 0) {
                        val first = items.peek(0)
                    }
                }
            }
            3 -> {
                val program = value as Program
                val owner = target as CatchupFragment
                owner.detailsView().apply {
                    line1 = program.title
                    // Joins the start time, formatted with the user's time-format setting, with
                    // the program's length, giving text shaped like "Started At : <time> |
                    // <duration>".
                    line2 = "Started At : ${formatTime(program.start, owner.viewModel().settingsProvider.settings().timeFormat)} | ${formatDuration(program)}"
                    line3 = program.description
                }
            }
            4 -> {
                val owner = target as SeriesFragment
                val favorite = value as FavoriteWithData
                // Details react only while focusedPosition is -1; otherwise the favourite is
                // ignored. Movies and series dispatch a load by contentId, live favourites clear
                // the details and background instead, and any other type does nothing.
                if (owner.detailsViewModel().focusedPosition.value == -1) {
                    when(favorite.type) {
                        "movie" -> {
                            owner.detailsViewModel().dispatch(ContentActions.ContentAction(ContentActions.ContentKind.MOVIE, favorite.contentId))
                        }
                        "series" -> {
                            owner.detailsViewModel().dispatch(ContentActions.ContentAction(ContentActions.ContentKind.SERIES, favorite.contentId))
                        }
                        "live" -> {
                            owner.detailsView().reset()
                            owner.viewModel().background.value = null
                        }
                    }
                }
            }
            5 -> {
                val owner = target as MoviePlayerFragment
                val playerState = value as PlaybackState
                // Only PLAYING passes true; every other playback state passes false.
                owner.controlsView().setPlaying(playerState == PlaybackState.PLAYING)
            }
            6 -> {
                // A null channel result leaves the home screen unchanged.
                val owner = target as HomeFragment
                (value as ChannelResult?)?.let {
                    owner.showChannel(it)
                }
            }
            7 -> {
                val owner = target as LivePlayerFragment
                val program = value as Program
                // Selects the program first and then calls refreshPlayback on the same fragment.
                owner.viewModel().selectProgram(program)
                owner.refreshPlayback()
            }
            8 -> {
                // The cast only checks that the value is a Menu; the choice itself is not used,
                // and the dialog is simply dismissed.
                value as Menu
                val dialog = target as MenuDialog
                dialog.dismiss()
            }
            9 -> {
                val owner = target as SeriesListFragment
                owner.showSeries((value as SeriesResult).id)
            }
            else -> {
                val owner = target as MainActivity
                val config = value as UserConfig?
                if (config != null) {
                    // A version string that doesn't parse counts as 1. The link is opened, and the
                    // progress dialog built by ProviderFactory(4) is shown, only when the parsed
                    // version is above the threshold and the config has a link.
                    if ((config.version.toIntOrNull() ?: 1) > 1726852377) {
                        config.link?.let {
                            owner.openLink(it, null)
                            (ProviderFactory(4)() as ProgressDialog).show(owner.supportFragmentManager, null)
                        }
                    }
                }
            }
        }
    }

}
