package apps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.callbacks.UiEventCallback
import details.ContentActions

/** The main menu's apps: a chosen app is recorded for the activity and dispatched as an APP action. */
class AppsFragment : app.ui.apps.AppsFragment() {
    val activityViewModel: I3.r by activityViewModels()
    val viewModel: I3.r by viewModels({ requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemSelected = UiEventCallback(3, this)
        ContentActions.observe(this, viewModel.contentAction)
    }
}
