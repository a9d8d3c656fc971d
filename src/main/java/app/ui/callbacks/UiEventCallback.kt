/*
 * Routes one single-argument callback to one of several handlers chosen by caseIndex, casting the
 * value and the stored receiver to the types each handler needs. Most branches write a selection
 * or state into a view model, or update views on a screen or player controller. Branch 2 only
 * forwards a menu to a sheet's own listener, which is how UiCallback case 1 passes submenu choices
 * back to the parent sheet. A value or receiver of the wrong type throws a ClassCastException at
 * its cast.
 */
package app.ui.callbacks

import settings.Settings

import databinding.PlayerBinding

import dialogs.MenuDialog as OptionsSheet

import common.AppSelection
import common.displayName

import apps.AppsFragment

import listing.ListFragment

import details.DetailsFragment

import movies.MoviesFragment

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.auth.AuthFragment
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.androidiptv.player.catchup.CatchupPlayerFragment
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.dataprovider.models.AppItem
import com.pakdevslab.dataprovider.models.Category
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.Movie
import com.pakdevslab.dataprovider.models.MovieResult

import dev.sajidali.onplayer.core.VideoView
import dev.sajidali.onplayer.core.state.PlaybackState

import details.ContentActions

/**
 * Shared single-argument callback; [caseIndex] selects which handler runs against [receiver].
 */
class UiEventCallback(val caseIndex: Int, val receiver: Any) :
    (Any?) -> Unit {
    /**
     * Any index outside 0 to 9 falls to the last branch, which ignores the value.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as AuthFragment
                // The navigation uses the destination id directly, without an action and without
                // arguments.
                NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(R.id.maintenanceFragment))
            }


            1 -> {
                val category = value as Category
                val settings = receiver as Settings
                // indexOf returns -1 when the category is not in settings.categories, and that -1
                // is written as the selection.
                settings.viewModel.selectedCategory.value = settings.categories.indexOf(category)
            }

            2 -> {
                val menu = value as Menu
                val sheet = receiver as OptionsSheet
                // If the sheet has no listener, the selection is dropped.
                sheet.onSelect?.invoke(menu)
            }

            3 -> {
                val item = value as AppItem
                val fragment = receiver as AppsFragment
                // The selected app is recorded before the content action is sent, with only the
                // package name set.
                fragment.activityViewModel.selectedApp.value = AppSelection(item.packageName, null)
                fragment.viewModel.onContentAction(
                    ContentActions.ContentAction(
                        ContentActions.ContentKind.APP,
                        item
                    )
                )
            }

            4 -> {
                val isLoading = value as Boolean?
                val fragment = receiver as ListFragment
                // Only true shows the progress bar; both false and null show the list.
                if (isLoading == true) {
                    fragment.binding.apply {
                        rvContent.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding.apply {
                        rvContent.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }
                }
            }

            5 -> {
                val aspectRatio = value as VideoView.a_2
                val playerBinding = receiver as PlayerBinding
                val name = aspectRatio.displayName()
                playerBinding.controller.showInfo(name)
            }

            6 -> {
                val state = value as PlaybackState
                val fragment = receiver as CatchupPlayerFragment
                // Every state other than PLAYING sets playing to false.
                fragment.playerViewModel.setPlaying(state == PlaybackState.PLAYING)
            }

            7 -> {
                val result = value as MovieResult?
                val fragment = receiver as DetailsFragment
                if (result != null) {
                    // A null result leaves the shown details unchanged.
                    fragment.bindMovie(result, false)
                }
            }

            8 -> {
                // The assignment shows that a MovieResult is a Movie, and the action carries only
                // its id, while case 3 passes the whole AppItem.
                val movie: Movie = value as MovieResult
                val fragment = receiver as MoviesFragment
                fragment.sharedViewModel
                    .onContentAction(ContentActions.ContentAction(ContentActions.ContentKind.MOVIE, movie.id))
            }

            9 -> {
                val controller = receiver as MovieController
                controller.onAspectRatio()
            }

            else -> {
                val fragment = receiver as LivePlayerFragment
                fragment.updateControls()
            }
        }
    }
}
