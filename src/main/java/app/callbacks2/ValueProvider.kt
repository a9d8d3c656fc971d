/*
 * Produces a value on demand in one of nine cases chosen by kind, each casting target to the type
 * it needs. Some cases return an object: a parent fragment, a per-profile downloads folder, a
 * full-size image view, or all recordings. Others start work on the target and return Unit. Any
 * kind outside 0 to 7 reads every recording from the RecordingViewModel.
 */
package app.callbacks2

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.androidiptv.player.catchup.CatchupPlayerFragment
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import dev.sajidali.onplayer.core.state.PlaybackState
import downloads.DownloadsViewModel
import kotlinx.coroutines.launch
import player.PlayerController
import programs.ProgramsFragment
import recording.RecordingViewModel
import settings.AppSettings as PlayerSettings
import util.buildCatchupUrl
import java.io.File
import kotlin.Function0

class ValueProvider(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as ChannelsFragment).requireParentFragment()
            }
            1 -> {
                val controller = target as PlayerController
                // Sets the player to PLAYING, blocks the calling thread for 5000 ms, then seeks to
                // position 0. Any error is printed and swallowed, and Unit is returned either way.
                try {
                    controller.let {
                        it.setState(PlaybackState.PLAYING)
                        Thread.sleep(5000)
                        it.seekTo(0)
                    }
                }
                catch (e: Throwable) {
                    e.printStackTrace()
                }
                Unit
            }
            2 -> {
                target as DownloadsViewModel
                // The result is a subfolder named by the profile id inside the downloads
                // directory; for example, profile 7 gives <downloadsDir>/7.
                File(target.downloadsDir.value as File, "${target.profile.id}/")
            }
            3 -> {
                target as CatchupPlayerFragment
                // Does nothing when no program is selected. The user and server are asserted
                // non-null, so a session without them throws. Playback starts only if
                // buildCatchupUrl returns a URL, and an empty title is used when the program has
                // none.
                target.viewModel().selectedProgram().current()?.let {
                    val user = target.viewModel().session.currentUser()!!
                    val server = target.viewModel().session.currentServer()!!
                    buildCatchupUrl(it, user, server, (target.playerSettings.value as PlayerSettings).streamFormat, -1, -1)?.let { url ->
                        target.startPlayback(it.title ?: "", url, target.viewModel().playbackOptions, false)
                    }
                }
                Unit
            }
            4 -> {
                (target as ProgramsFragment).requireParentFragment()
            }
            5 -> {
                target as SeriesPlayerFragment
                // resumePlayback runs in the fragment's lifecycleScope, so invoke returns Unit
                // before it finishes.
                target.lifecycleScope.launch {
                    target.resumePlayback()
                }
                Unit
            }
            6 -> {
                val view = ImageView(target as Context)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // -1 is MATCH_PARENT, so the image fills its FrameLayout in both directions, and
                // CENTER_CROP crops any overflow.
                view.layoutParams = FrameLayout.LayoutParams(-1, -1)
                view
            }
            7 -> {
                target as LivePlayerFragment
                target.refreshPlayback()
                Unit
            }
            else -> {
                (target as RecordingViewModel).recordingDao.all()
            }

        }
    }
}
