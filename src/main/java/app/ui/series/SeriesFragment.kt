/*
 * Loads the series named by the required "series" argument in onCreate, with the fragment as
 * lifecycle owner, and hands each result to CallbackHandler(4, this). playSeries navigates to
 * seriesPlayerFragment with the series id and a resume flag.
 */
package app.ui.series

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.ui.callbacks.CallbackHandler
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.SeriesResult

/** Opens the series of its "series" argument: once loaded, it plays. */
class SeriesFragment : AppFragment() {
    val viewModel: s4.g by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.series(requireArguments().getInt("series")).observe(this) { CallbackHandler(4, this)(it) }
    }

    fun playSeries(series: SeriesResult, resume: Boolean) =
        findNavController().navigate(R.id.seriesPlayerFragment, bundleOf("series" to series.seriesId, "resume" to resume))
}
