/*
 * Backs a recordings screen by exposing paged recordings as a state flow, sending stop requests to
 * the recording service, and deleting recordings through the repository. Selecting a recording
 * goes through a conflated actor that looks up its live channel and program, then publishes the
 * pair on programs.
 */
package recording

import androidx.paging.PagingSource
import app.callbacks2.ValueProvider
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.recording.RecordingRepository
import com.pakdevslab.recording.RecordingService
import com.pakdevslab.recording.db.Recording
import repository.ChannelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordingViewModel(
    application: Application,
    private val repository: RecordingRepository,
    private val channelRepository: ChannelRepository
) : AndroidViewModel(application) {
    /**
     * Paging runs in viewModelScope, and cachedIn keeps loaded pages across collectors; stateIn
     * starts lazily at the first collector and begins with empty data.
     */
    val channelState = Pager(PagingConfig(pageSize = 20)) {
        @Suppress("UNCHECKED_CAST") (ValueProvider(8, this).invoke() as PagingSource<Int, Recording>)
    }.flow.cachedIn(viewModelScope).stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
    val programs = MutableLiveData<Pair<Channel?, Program?>>()

    fun stopRecording(recording: Recording, delete: Boolean) {
        // The stop request is sent as a service start command carrying the recording id and
        // whether to delete it.
        val intent = Intent(getApplication<Application>(), RecordingService::class.java)
        intent.action = "com.example.recording.ACTION_STOP"
        intent.putExtra("id", recording.id)
        intent.putExtra("delete", delete)
        getApplication<Application>().startService(intent)
    }

    /**
     * Conflated capacity keeps only the newest pending recording, so rapid selections skip stale
     * ones; running on Main lets programs.value be set directly.
     */
    val recordingActor: SendChannel<Recording> = viewModelScope.actor(Dispatchers.Main, CONFLATED) {
        for (item in channel) {
            // The channel number is the recording file's name without its extension
            val url = item.url
            // For example, ".../105.ts" gives 105, while a name that is not a number falls back to
            // 0.
            val channelNumber = url.substringAfterLast('/').substringBefore('.').toIntOrNull() ?: 0
            val liveChannel = channelRepository.getChannel(channelNumber)
            val program = withContext(Dispatchers.IO) {
                channelRepository.getProgram(item.id)
            }
            programs.value = Pair(liveChannel, program)
        }
    }

    fun delete(recording: Recording) {
        viewModelScope.launch {
            repository.delete(recording)
        }
    }

    val recordingDao get() = repository.dao

    val selection = Selection()

    inner class Selection {
        // trySend never suspends; with the conflated channel it replaces any selection not yet
        // processed.
        fun select(recording: Recording) = recordingActor.trySend(recording)
    }
}
