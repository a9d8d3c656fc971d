package app.livetv.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pakdevslab.dataprovider.models.ChannelResult

/** The live TV screen's view model: the chosen category and channel. */
class LiveTvViewModel : ViewModel() {
    val category = MutableLiveData<Int>()
    val channel = MutableLiveData<ChannelResult?>()
}
