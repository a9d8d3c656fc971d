package X4

import androidx.lifecycle.ViewModel
import repository.CategoryRepository
import settings.AppSettings

/**
 * The view model of key "X4.e", built by AppComponent's provider.
 */
class e(val categoryRepository: CategoryRepository, val settings: AppSettings) : ViewModel()
