package app.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pakdevslab.androidiptv.databinding.FragmentSearchBinding

class FocusHandler(
    private val owner: RecyclerView,
    private val binding: FragmentSearchBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // An empty result list hands focus back to the search view
        if (hasFocus && owner.adapter?.itemCount == 0) {
            binding.searchView.requestFocus()
        }
    }
}
