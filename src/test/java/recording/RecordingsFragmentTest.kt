package recording

import androidx.test.core.app.ApplicationProvider
import app.Screens
import com.pakdevslab.androidiptv.R
import com.pakdevslab.recording.RecordingRepository
import com.pakdevslab.recording.RecordingService
import com.pakdevslab.recording.db.Recording
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordingsFragmentTest {
    private val screen by lazy { Screens.settings(); Screens.open<RecordingsFragment>(R.id.recordingsFragment) }
    private val dao by lazy { RecordingRepository(ApplicationProvider.getApplicationContext()).dao }

    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun add(id: Int, url: String) = Recording(id, url, "Show $id", "running").also { io { dao.insert(it) } }

    @Test
    fun listPagesTheRecordings() {
        add(1, "/rec/1.ts")
        Screens.idleUntil { screen.binding.list.adapter!!.itemCount == 1 }
        screen.parentFragmentManager.run { beginTransaction().detach(screen).commitNow(); beginTransaction().attach(screen).commitNow() }
        add(2, "/rec/2.ts")
        Screens.idleUntil { screen.binding.list.adapter!!.itemCount == 2 }
    }

    @Test
    fun stopKeepsTheRecordingAsCompletedOrDeletesIt() {
        screen.stopAndSaveRecording(add(1, "/rec/1.ts"))
        screen.stopRecording(add(2, "/rec/2.ts"))
        repeat(2) {
            val intent = shadowOf(screen.requireActivity().application).nextStartedService
            Robolectric.buildService(RecordingService::class.java, intent).create().startCommand(0, it)
        }
        Screens.idleUntil { io { dao.get(1)?.status == "completed" && dao.get(2) == null } }
    }

    @Test
    fun deleteRemovesTheRecordingAndItsFile() {
        val file = File.createTempFile("rec", ".ts")
        screen.deleteRecording(add(3, file.path))
        Screens.idleUntil { !file.exists() && io { dao.get(3) } == null }
    }

    @Test
    fun recordingWithNoChannelInItsFileNameFallsBackToChannelZero() {
        val programs = screen.viewModel.programs
        screen.viewModel.recordingActor.trySend(Recording(999, "/rec/99.ts", null, "completed"))
        Screens.idleUntil { programs.value == null to null && screen.binding.txtTitle.text.isEmpty() }
        screen.viewModel.recordingActor.trySend(Recording(201, "/rec/cup.ts", null, "completed"))
        Screens.idleUntil { programs.value?.let { it.first?.id == 0 && it.second?.title == "Cup Final" } == true }
    }
}
