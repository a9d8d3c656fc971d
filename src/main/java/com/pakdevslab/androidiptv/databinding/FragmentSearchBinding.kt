/*
 * Binds the search field, the horizontal results list and the details panel from an already
 * inflated root. bind wraps the constructor and is static for Java callers.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.View
import androidx.leanback.widget.HorizontalRecyclerView
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.views.DetailsView
import i4.SearchView

/** View binding of fragment_search.xml. */
class FragmentSearchBinding(val root: View) {
    val searchView: SearchView = root.findViewById(R.id.searchView)
    val searchResults: HorizontalRecyclerView = root.findViewById(R.id.searchResults)
    val details: DetailsView = root.findViewById(R.id.details)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSearchBinding(view)
    }
}
