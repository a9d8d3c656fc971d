package themes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import details.ContentActions.ContentAction
import ui.Background

/** The background a screen previews and the content actions it dispatches. */
open class ThemeActionsViewModel : ViewModel() {
    val background = MutableLiveData<Background?>()
    val action = MutableLiveData<ContentAction?>()

    fun dispatch(action: ContentAction) {
        this.action.value = action
    }
}
