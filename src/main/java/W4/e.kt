package W4

import androidx.lifecycle.MutableLiveData
import com.pakdevslab.dataprovider.models.SortOrder2
import androidx.lifecycle.ViewModel
import settings.AppSettings

/**
 * The view model of key "W4.e", built by AppComponent's provider: the sort order and the position it applies to.
 */
class e(val settings: AppSettings) : ViewModel() {
    val selectedPosition = MutableLiveData<Int>()
    val sort = MutableLiveData<Pair<Int, SortOrder2>>()
}
