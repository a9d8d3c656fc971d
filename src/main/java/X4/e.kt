package X4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import repository.CategoryRepository
import settings.AppSettings

/**
 * The view model of key "X4.e", built by AppComponent's provider: the categories and the selected one.
 */
class e(val categoryRepository: CategoryRepository, val settings: AppSettings) : ViewModel() {
    val categories = liveData(Dispatchers.IO) { emit(runCatching { categoryRepository.categories() }.getOrDefault(emptyList())) }
    val selectedCategory = MutableLiveData<Int?>()
}
