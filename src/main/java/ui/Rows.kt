/*
 * Builds simple button lists. column makes a vertical LinearLayout, and rows adds one Button per
 * item, with its label and click taken from the given lambdas. The Fragment overload runs load on
 * the IO dispatcher within the view lifecycle's scope. It then adds the buttons on the main
 * thread, so they disappear along with the view.
 */
package ui

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Fragment.column() = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

fun <T> ViewGroup.rows(items: List<T>, label: (T) -> String?, click: (T) -> Any?) = items.forEach { item ->
    addView(Button(context).apply { text = label(item); setOnClickListener { click(item) } })
}

fun <T> Fragment.rows(group: ViewGroup, load: () -> List<T>, label: (T) -> String?, click: (T) -> Any?) =
    viewLifecycleOwner.lifecycleScope.launch { group.rows(withContext(Dispatchers.IO) { load() }, label, click) }

/** A list screen's state kept across its views: whether it had focus and the selected position (-1: none). */
class ContentState : ViewModel() {
    var hadFocus = false
    val selected = MutableLiveData(-1)
}
