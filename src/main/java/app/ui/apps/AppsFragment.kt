/*
 * Lists the device's launcher activities through ListItemAdapter and tracks one selected AppItem.
 * In onViewCreated, a liveData block queries PackageManager for ACTION_MAIN/CATEGORY_LAUNCHER
 * activities and maps each to an AppItem numbered by its index. It hands the list to
 * ResultObserver(2, this), and row clicks go to CallbackHandler(3, this).
 */
package app.ui.apps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.liveData
import app.base.AppFragment
import app.ui.ListItemAdapter
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.ResultObserver
import com.pakdevslab.dataprovider.models.AppItem

/** The installed launcher apps; the first is selected when they load, and a chosen one is selected, or launched if it already is. */
open class AppsFragment : AppFragment() {
    val adapter = ListItemAdapter()
    var selected: AppItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = adapter.view(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemSelected = CallbackHandler(3, this)
        val pm = requireContext().packageManager
        liveData { emit(pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .mapIndexed { i, app -> AppItem(i, app.activityInfo.packageName, app.loadLabel(pm).toString()) }) }
            .observe(viewLifecycleOwner) { ResultObserver(2, this)(it) }
    }

    fun onAppSelected(app: AppItem) {
        // Equality decides the outcome. A first pick only stores the app, and a second pick of an
        // equal AppItem starts its launch intent. A package with no launch intent is ignored.
        if (selected == app) requireContext().packageManager.getLaunchIntentForPackage(app.packageName)?.let(::startActivity) else selected = app
    }
}
