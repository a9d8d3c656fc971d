package com.pakdevslab.androidiptv.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.dialogs.ProviderSupplier
import com.pakdevslab.androidiptv.views.DetailsView
import com.pakdevslab.dataprovider.models.SeriesResult
import ui.column
import ui.rows

/** The home screen on TV: the provider's content with a details pane. */
class HomeFragment : AppFragment() {
    val viewModel: a by viewModels()

    companion object {
        @JvmField
        var id = 0
    }

    lateinit var details: DetailsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        details = DetailsView(context, null).also(::addView)
        rows(this, viewModel.let { ProviderSupplier(5, this@HomeFragment) } as () -> List<SeriesResult>, SeriesResult::name) { viewModel.loadSeries(it.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewModel.series.observe(t()) { DispatchLambda(7, this)(it) }

    fun showSeries(series: SeriesResult, focus: Boolean) {
        details.text = series.name
        if (focus) details.requestFocus()
    }

    val provider get() = viewModel
}
