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

    /** Opens, once, each action (or movie or series) that [data] gets; an app launches once chosen again. */
    fun <T> observe(fragment: Fragment, data: MutableLiveData<T?>) = data.observe(fragment.viewLifecycleOwner) { value ->
        val action = when (value) {
            null -> return@observe
            is MovieResult -> ContentAction(MOVIE, value.id)
            is SeriesResult -> ContentAction(SERIES, value.seriesId)
            else -> value as ContentAction
        }
        data.value = null
        val nav = fragment.findNavController()
        val activity = fragment.requireActivity()
        when (action.kind) {
            MOVIE -> nav.navigate(R.id.detailsFragment, bundleOf("movie" to action.value))
            SERIES -> nav.navigate(R.id.seasonListFragment, bundleOf("series" to action.value))
            APP -> (fragment as AppsFragment).run { (action.value as AppItem).let { app ->
                if (selected == app) activity.packageManager.getLaunchIntentForPackage(app.packageName)?.let(activity::startActivity) else onAppSelected(app) } }
            THEME -> (action.value as AppTheme).let {
                ((activity.application as BaseApplication).e() as SingletonComponent).settingsProvider.get().theme = it.name
                nav.popBackStack()
            }
        }
    }
}
