package details

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.di.BaseApplication
import app.di.SingletonComponent
import app.ui.apps.AppsFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.*
import details.ContentActions.ContentKind.*

/** Actions that open or select a piece of content. */
object ContentActions {
    data class ContentAction(val kind: ContentKind, val value: Any?)

    enum class ContentKind { SERIES, MOVIE, THEME, APP }

    /** Opens, once, each action (or movie or series) that [data] gets. */
    fun <T> observe(fragment: Fragment, data: MutableLiveData<T?>) = data.observe(fragment.viewLifecycleOwner) { value ->
        val action = when (value) {
            null -> return@observe
            is MovieResult -> ContentAction(MOVIE, value.id)
            is SeriesResult -> ContentAction(SERIES, value.seriesId)
            else -> value as ContentAction
        }
        data.value = null
        val nav = fragment.findNavController()
        when (action.kind) {
            MOVIE -> nav.navigate(R.id.detailsFragment, bundleOf("movie" to action.value))
            SERIES -> nav.navigate(R.id.seasonListFragment, bundleOf("series" to action.value))
            APP -> (fragment as AppsFragment).onAppSelected(action.value as AppItem)
            THEME -> (action.value as AppTheme).let {
                ((fragment.requireActivity().application as BaseApplication).e() as SingletonComponent).settingsProvider.get().theme = it.name
                nav.popBackStack()
            }
        }
    }
}
