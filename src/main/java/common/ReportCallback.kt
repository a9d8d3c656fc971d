package common

import android.widget.Toast
import com.pakdevslab.dataprovider.models.SeriesResult
import details.DetailsFragment

/**
 * Kind 2: a series report reason was chosen: it sends the report and confirms it.
 */
class ReportCallback(private val owner: DetailsFragment, private val kind: Int, private val series: SeriesResult) : (String) -> Unit {
    override fun invoke(reason: String) {
        if (kind != 2) return
        owner.viewModel.report(series.name ?: "", series.seriesId, "Series", reason)
        Toast.makeText(owner.requireContext(), "Reported successfully", Toast.LENGTH_SHORT).show()
    }
}
