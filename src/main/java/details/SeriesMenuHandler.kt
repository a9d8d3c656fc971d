/*
 * Acts on a menu click for a series. The menu id opens the series, changes its favorite status,
 * sets the sort order, opens a report dialog or shows the trailer. Every branch falls through to a
 * single dismiss at the end, so an unknown id only closes the dialog.
 */
package details

import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.SeriesResult
import com.pakdevslab.dataprovider.models.SortOrder2

import common.ReportCallback

import dialogs.DialogCallback
import dialogs.MenuDialog
import dialogs.ReportDialog
import dialogs.TrailerDialog

class SeriesMenuHandler(private val owner: DetailsFragment, private val series: SeriesResult, private val dialog: MenuDialog) : Function1<Any, Any> {
    override fun invoke(o: Any): Any {
        val menu = o as Menu
        val fragment = owner
        val sr = series
        val sheet = dialog
        val type = menu.id
        if (type == 1) {
            // The ids here differ from the movie menu: 1 opens the series, and 2 and 3 change
            // favorites.
            fragment.openSeries(sr.seriesId)
        } else if (type == 2) {
            fragment.viewModel.addFavorite(sr.seriesId, "series")
        } else if (type == 3) {
            fragment.viewModel.removeFavorite(sr.seriesId, "series")
        } else if (type == 9) {
            fragment.viewModel.sortOrder.value = SortOrder2.DEFAULT
        } else if (type == 10) {
            fragment.viewModel.sortOrder.value = SortOrder2.A_TO_Z
        } else if (type == 11) {
            fragment.viewModel.sortOrder.value = SortOrder2.Z_TO_A
        } else if (type == 12) {
            fragment.viewModel.sortOrder.value = SortOrder2.DATE_ADDED
        } else if (type == 13) {
            val fm = fragment.childFragmentManager
            val rd = ReportDialog()
            // Unlike the movie report, no fallback title is given when the name is missing.
            rd.title = sr.name
            // ReportCallback is passed kind 2 together with the fragment and the series.
            rd.onReport = ReportCallback(fragment, 2, sr)
            rd.show(fm, null)
        } else if (type == 14) {
            sheet.dismiss()
            val trailer = sr.trailer
            if (trailer != null) {
                val trailerDialog = TrailerDialog(trailer, DialogCallback(2, fragment))
                val fm2 = fragment.childFragmentManager
                trailerDialog.show(fm2, null)
            }
            // The volume is set to zero even when the series has no trailer and no dialog opens.
            fragment.sharedViewModel.volume.value = 0f
        }
        sheet.dismiss()
        return Unit
    }
}
