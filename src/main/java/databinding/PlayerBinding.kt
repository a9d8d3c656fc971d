package databinding

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.callbacks.UiEventCallback
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.dataprovider.models.Menu
import dev.sajidali.onplayer.core.VideoView
import dialogs.MenuDialog
import dialogs.PlayerOptionsFragment
import utils.PlayerUtils.openExternalPlayer

/** The player's views: the video and its movie controller, whose Play, Aspect ratio and Info act on the video. */
class PlayerBinding(context: Context) {
    val videoView = VideoView(context)
    val controller = MovieController(context)
    val root = FrameLayout(context).apply { addView(videoView); addView(controller) }

    init {
        controller.binding.btnPlayPause.setOnClickListener { videoView.playPause() }
        controller.onAspectRatio = { VideoView.a_2.values().run { get((videoView.aspectRatio.ordinal + 1) % size) }.let { videoView.aspectRatio = it; UiEventCallback(5, this)(it) } }
        controller.onInfo = { controller.showInfo("${videoView.currentPosition / 1000} / ${videoView.duration / 1000} s") }
    }

    /** Plays [url] from [position]; External player hands it to [externalPlayer]. */
    fun play(url: String, position: Long?, externalPlayer: String?) = videoView.run {
        controller.onExternalPlayer = { openExternalPlayer(context, url, externalPlayer) }
        setVideoPath(url)
        seekTo(position?.toInt() ?: 0)
        start()
    }

    /** Subtitles and Audio open the player options of [streamId], whose choices list the video's tracks. */
    fun options(owner: Fragment, streamId: Int) {
        controller.onSubtitle = {
            PlayerOptionsFragment().apply {
                this.streamId = streamId
                onSubtitleSelected = { _, _ -> dismiss(); subtitles(owner) }
                onAudioSelected = { _, _ -> dismiss(); audio(owner) }
                onTrackSelected = { _, _ -> dismiss(); choose(owner, "Tracks", videoView.videoTracks) { videoView.videoTrack = it } }
            }.show(owner.childFragmentManager, null)
        }
        controller.onAudio = controller.onSubtitle
    }

    fun subtitles(owner: Fragment) = choose(owner, "Subtitles", videoView.subtitleTracks) { videoView.subtitleTrack = it }

    fun audio(owner: Fragment) = choose(owner, "Audio", videoView.audioTracks) { videoView.audioTrack = it }

    private fun choose(owner: Fragment, title: String, tracks: List<String>, pick: (Int) -> Unit) = MenuDialog().let { sheet ->
        sheet.title = title
        sheet.setMenus(tracks.mapIndexed { i, track -> Menu(i, track) })
        sheet.onSelect = { pick((it as Menu).id) }
        sheet.onDismiss = { sheet.dismiss() }
        sheet.show(owner.childFragmentManager, null)
    }
}
