/*
 * Shows a platform ProgressBar as the whole view, with no layout.
 */
package loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import app.base.AppFragment

/** A screen showing only that something loads. */
class ProgressFragment : AppFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ProgressBar(requireContext())
}
