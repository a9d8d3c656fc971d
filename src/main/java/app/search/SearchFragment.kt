/*
 * Runs the search screen. Text typed in the search view goes to UiCallback, paged results fill the
 * shared SearchAdapter, and clicks on results become selections on SearchViewModel. The view
 * model's channel, movie and series LiveData are observed and shown in the details view from
 * BaseDetailsFragment. When the result list is empty, focus passes between the search view and the
 * list. The search view can also ask for runtime permissions, and a toast is shown if they are
 * refused.
 */
package app.search

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.leanback.widget.HorizontalRecyclerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import app.adapters.SearchAdapter
import app.callbacks.DispatchLambda
import app.dialogs.ProviderSupplier
import app.utils.viewBinding
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.UiCallback

import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.FragmentSearchBinding
import com.pakdevslab.androidiptv.views.DetailsView

class SearchFragment : BaseDetailsFragment() {

    /**
     * Set in onCreateView, so SearchResultHandler can only call details.clear() after the view
     * exists.
     */
    override lateinit var details: DetailsView
    /**
     * A single lazy instance, shared with collectSearchResults, which submits pages to it.
     */
    val adapter by lazy { SearchAdapter() }
    private val binding by viewBinding(FragmentSearchBinding::bind)
    override val viewModel: SearchViewModel by viewModels()

    /**
     * Binds its own copy of the layout here only to grab the details view; onViewCreated uses the
     * delegate binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchBinding.bind(inflater.inflate(R.layout.fragment_search, container, false))
        this.details = binding.details
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults counts as refused, and so does any entry that is not granted. For
        // example, [GRANTED, DENIED] gives false and shows the toast. The request code is not
        // checked.
        var permitted = grantResults.isNotEmpty()
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                permitted = false
            }
        }
        if (!permitted) {
            Toast.makeText(requireContext(), "You can not use this feature without these permissions", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        adapter.onItemClick = SearchResultHandler(this)
        adapter.onItemLongClick = DispatchLambda(12, this)
        adapter.onRetry = {
            adapter.retry()
        }
        // Permissions the search view asks for are requested with code 10, and the outcome comes
        // back in onRequestPermissionsResult.
        binding.searchView.setCheckPermissionListener {
            requestPermissions(it.toTypedArray(), 10)
        }
        val recyclerView = binding.searchResults as RecyclerView
        recyclerView.adapter = adapter

        recyclerView.setOnFocusChangeListener(FocusHandler(recyclerView, binding))

        // Turns off looping when the list is a leanback horizontal list.
        if (recyclerView is HorizontalRecyclerView) {
            recyclerView.setLoopable(false)
        }
        binding.searchView.setOnTextChanged {
            UiCallback(9, this)(it)
        }
        // When the search view loses focus with no results, focus moves to the empty list, and
        // FocusHandler then sends it back to the search view.
        binding.searchView.setFocusListener {
            if (!it && adapter.itemCount == 0) {
                binding.searchResults.requestFocus()
            }
        }

        // Null values are skipped, so clearing a LiveData does not blank the details.
        viewModel.channelLiveData.observe(viewLifecycleOwner, Observer { channel ->
            if (channel != null) {
                showChannel(channel)
            }
        })

        viewModel.selectedChannel.observe(viewLifecycleOwner) { CallbackHandler(11, this)(it) }

        viewModel.movieLiveData.observe(viewLifecycleOwner, Observer { movie ->
            if (movie != null) {
                showMovie(movie, false)
            }
        })

        viewModel.seriesLiveData.observe(viewLifecycleOwner, Observer { series ->
            if (series != null) {
                showSeries(series, false)
            }
        })
    }

    /**
     * Exposes mainViewModel from the base fragment.
     */
    fun session() = mainViewModel

    fun screenMode() = mainViewModel.screenMode

    /**
     * The view model is scoped to the owner that ProviderSupplier returns; the cast throws if that
     * is not a ViewModelStoreOwner.
     */
    override val sharedViewModel: I3.r by viewModels({ ProviderSupplier(3, this)() as ViewModelStoreOwner })
}
