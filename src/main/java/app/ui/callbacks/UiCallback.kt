/*
 * Routes one single-argument callback to one of several handlers chosen by caseIndex, casting both
 * the incoming value and the stored receiver to the types that handler expects. A value or
 * receiver of the wrong type fails with a ClassCastException at the cast. The login path checks
 * the loaded config, then either navigates to maintenance or loads the logo and starts
 * authorization, whose results go to ResultObserver. The menu paths open nested option sheets, and
 * the search path replaces the fragment's results LiveData each time the query changes.
 */
package app.ui.callbacks

import databinding.PlayerBinding

import dialogs.MenuDialog as OptionsSheet

import com.pakdevslab.dataprovider.models.Menu as MenuItem

import app.callbacks2.ChannelsFragment as MenuHostFragment
import app.callbacks2.MenuSelectionAction

import com.pakdevslab.androidiptv.main.home.HomeFragment

import details.DetailsFragment

import kotlinx.coroutines.Dispatchers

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

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.navigation.fragment.NavHostFragment
import coil.Coil
import coil.request.ImageRequest
import com.pakdevslab.dataprovider.models.SearchResult

import utils.toTimeMillis

/**
 * Shared single-argument callback; [caseIndex] selects which handler runs against [receiver].
 */
class UiCallback(val caseIndex: Int, val receiver: Any) : (Any?) -> Unit {
    /**
     * caseIndex is fixed at construction, so one instance always runs the same branch; any index
     * outside 0 to 7, negative ones included, falls to the search handler.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast is nullable, so a null config skips the whole branch.
                val config = value as UserConfig?
                val fragment = receiver as AuthFragment
                if (config != null) {
                    val maintenance = config.maintenance
                    // Go to the maintenance screen while maintenance is enabled and not over yet
                    if (maintenance != null &&
                        maintenance.status.lowercase() == "enabled" &&
                        maintenance.date.toTimeMillis("yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis()
                    ) {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_authFragment_to_maintenanceFragment, Bundle())
                        // Returning here means the logo is not loaded and authorization is not
                        // started while maintenance is pending.
                        return
                    }
                    val imgLogo = fragment.binding.imgLogo
                    val logoUrl = config.logoUrl
                    val imageLoader = Coil.imageLoader(imgLogo.context)
                    val request = ImageRequest.Builder(imgLogo.context)
                    request.data(logoUrl)
                    request.target(imgLogo)
                    request.size(300, 200)
                    // enqueue is asynchronous, so the logo may appear after authorization has
                    // already begun below.
                    imageLoader.enqueue(request.build())
                    // The liveData block runs AuthorizeAction on the IO dispatcher; with a 5000 ms
                    // timeout, it is cancelled only if the LiveData stays without active observers
                    // for that long.
                    val configData = liveData<Any?>(Dispatchers.IO, 5000L) { AuthorizeAction(fragment.viewModel).run(this) }
                    val owner = fragment.viewLifecycleOwner
                    val callback = Observer<Any?> { ResultObserver(0, fragment)(it) }
                    // The observer is bound to the fragment's view lifecycle owner, so its lifetime follows
                    // that owner and not the callback.
                    configData.observe(owner, callback)
                }
            }

            1 -> {
                val menuItem = value as MenuItem
                val sheet = receiver as OptionsSheet
                val subMenus = menuItem.subMenus
                // A leaf item runs its own onSelected first and then the sheet's listener; an item
                // with children opens a further sheet instead.
                if (subMenus.isEmpty()) {
                    menuItem.onSelected?.invoke(menuItem)
                    sheet.onSelect?.invoke(menuItem)
                } else {
                    val options = OptionsSheet()
                    options.setMenus(subMenus.toList())
                    options.title = menuItem.title
                    // Selections in the child sheet are forwarded through UiEventCallback case 2
                    // to this sheet's onSelect, so the listener set on the outer sheet receives
                    // the chosen leaf.
                    options.onSelect = UiEventCallback(2, sheet)
                    // Showing through the parent sheet's childFragmentManager nests the submenu
                    // under that dialog.
                    options.show(sheet.childFragmentManager, null)
                }
            }

            2 -> {
                // The first component is passed only to MenuSelectionAction, while the second must
                // be a collection of Menu and becomes the sheet's items.
                val pair = value as Pair<*, *>
                val fragment = receiver as MenuHostFragment
                val options = OptionsSheet()
                options.onSelect = MenuSelectionAction(pair, options, fragment)
                @Suppress("UNCHECKED_CAST")
                options.setMenus((pair.second as Collection<Menu>).toList())
                options.show(fragment.childFragmentManager, null)
            }

            3 -> {
                val fragment = receiver as HomeFragment
                fragment.viewModel.reload()
            }

            4 -> {
                val subtitle = value as String
                val playerBinding = receiver as PlayerBinding
                val controllerBinding = playerBinding.controller.binding
                // Blank covers both empty and whitespace-only text; the text is assigned in both
                // cases.
                controllerBinding.txtSubtitles.visibility =
                    if (subtitle.isBlank()) View.GONE else View.VISIBLE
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
                controller.onAudio()
            }

            7 -> {
                val program = value as Program
                val fragment = receiver as LiveControllerFragment
                // Only the program's id is stored, not the Program object.
                fragment.viewModel.selectedProgram.value = program.id
            }

            else -> {
                val query = value as String
                val fragment = receiver as SearchFragment
                val viewModel = fragment.viewModel
                // Searching starts at three characters; the previous query's results are no longer observed
                viewModel.results.removeObservers(fragment.viewLifecycleOwner)
                // For example, "ab" yields an empty MutableLiveData that never emits, while "abc"
                // builds a pager with pages of 30 items and no placeholders.
                viewModel.results = if (query.length >= 3) {
                    val config = PagingConfig(30, enablePlaceholders = false)
                    val sourceFactory = SearchQuerySource(viewModel, query)
                    // Pager calls this factory each time it needs a fresh PagingSource, such as
                    // after invalidation, so every source is built for the same query.
                    @Suppress("UNCHECKED_CAST") Pager(config) { sourceFactory() as PagingSource<Int, SearchResult> }.flow.asLiveData()
                } else {
                    MutableLiveData()
                }
                // The adapter is cleared first, so results from an earlier query disappear even
                // when the new query is too short to search.
                fragment.adapter.submitData(fragment.lifecycle, PagingData.empty())
                val results = fragment.viewModel.results
                val owner = fragment.viewLifecycleOwner
                val callback = Observer(SearchCallback(fragment))
                results.observe(owner, callback)
            }
        }
    }
}
