package settings

import android.os.Bundle
import android.view.View
import app.ui.callbacks.UiEventCallback
import app.ui.category.CategoryFragment

/** The settings' category page: a chosen category becomes the selected one. */
class Settings : CategoryFragment() {
    val categories get() = viewModel.categories.value.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemSelected = UiEventCallback(1, this)
    }
}
