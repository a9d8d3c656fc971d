/*
 * Plays a live channel in a VideoView and keeps it in step with the fragment's controls.
 * onCreateView builds a FrameLayout whose children are the video, a status overlay and a
 * fullscreen button, in that order. onViewCreated wires the media callbacks and adds the
 * programmes and controller fragments into that root. It then starts the stream for the "channel"
 * argument, or selects the "catchup" programme instead. follow reapplies play state, mute and
 * scaling, and a new live channel in the shared session rewrites the argument and reloads the
 * stream.
 */
package com.pakdevslab.androidiptv.main.preview

import android.media.MediaPlayer
import android.view.Gravity
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import dev.sajidali.onplayer.core.VideoView.a_2.*
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.UiEventCallback
import common.ScreenMode
import kotlinx.coroutines.launch
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.lifecycle.Observer
import app.callbacks2.ResultDispatcher
import app.callbacks2.ValueProvider
import com.pakdevslab.androidiptv.R
import programs.ProgramsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.callbacks.DispatchLambda
import app.tasks.TaskRunner

/**
 * Injected with its player manager when it attaches; a status message of its video shows in the overlay while playing
 * in fullscreen, and its fullscreen control hides in fullscreen.
 */
open class LivePlayerFragment : AppFragment(), playback.Player.Listener {
    lateinit var playerManager: K5.a_2

    /**
     * ui and controls live with this fragment; session is scoped to the activity, so other
     * fragments in that activity that use the same type share it.
     */
    private val ui: UiState by viewModels()
    private val controls: m4.j by viewModels()
    private val session: I3.r by activityViewModels()

    fun uiState() = ui

    fun playerViewModel() = session

    fun player() = controls.player

    fun togglePlayback() = player().playPause()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = object : FrameLayout(requireContext()) {
        // Keys that the children leave unconsumed go to the fragment's handler.
        override fun dispatchKeyEvent(event: KeyEvent) = super.dispatchKeyEvent(event) || DispatchLambda(10, this@LivePlayerFragment)(event) as Boolean
    }.apply {
        // Lets the root hold focus, and so receive key events, in touch mode as well.
        isFocusableInTouchMode = true
        // The child fragments are added into R.id.programs, so the root must carry that id.
        id = R.id.programs
        addView(VideoView(context), FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
        addView(TextView(context).also { overlayView = it; it.visibility = View.GONE })
        addView(Button(context).also { btnFullscreen = it; it.text = "Fullscreen" })
    }

    fun viewModel() = controls

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onePlayerPlugin.setOnCompletionListener { ValueProvider(7, this)() }
        // The MediaPlayer is only available once prepared; until then media is null and volume
        // changes are skipped.
        onePlayerPlugin.setOnPreparedListener { media = it; view.post(TaskRunner(7, controls.player)) }
        // Removed again in onDestroyView; the two calls must stay paired.
        controls.player.bridge.listeners += this
        controls.chosen.observe(viewLifecycleOwner, Observer(ResultDispatcher(7, this)))
        controls.catchup.observe(viewLifecycleOwner, Observer(ResultDispatcher(7, this)))
        controls.player.changed.observe(viewLifecycleOwner) { follow() }
        controls.resizeMode.observe(viewLifecycleOwner) { follow() }
        btnFullscreen.setOnClickListener { ResultObserver(6, this)(ViewGroup.LayoutParams.MATCH_PARENT) }
        onePlayerPlugin.setOnInfoListener { _, what, _ -> if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) CallbackHandler(9, this)("Buffering"); false }
        session.screenMode.observe(viewLifecycleOwner, Observer(UiEventCallback(10, this)))
        viewLifecycleOwner.lifecycleScope.launch { overlayViewModel.state.collect { overlayView.text = it.message } }
        // Without arguments nothing else is wired and nothing plays.
        val channel = arguments ?: return
        // Skipped on recreation because the fragment manager restores both children itself;
        // commitNow adds them before the code below runs.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.programs, ProgramsFragment().apply { arguments = channel })
            .add(R.id.programs, LiveControllerFragment().apply { arguments = channel }).commitNow()
        // Cleared first so that a channel left over in the activity-scoped session does not
        // trigger a switch; the observer below ignores null.
        session.liveChannel.value = null
        controls.channel(channel.getInt("channel")).observe(viewLifecycleOwner, session::playChannel)
        // The argument is rewritten before refreshPlayback runs, because refreshPlayback reads the
        // stream's channel from it.
        session.liveChannel.observe(viewLifecycleOwner) { if (it != null && it.id != channel.getInt("channel")) { channel.putInt("channel", it.id); controls.program = null; refreshPlayback() } }
        // When a catch-up programme is given, the live stream is not started here.
        if (channel.containsKey("catchup")) controls.selectedProgram.value = channel.getInt("catchup") else refreshPlayback()
    }

    private var media: MediaPlayer? = null

    override fun onDestroyView() = super.onDestroyView().also { controls.player.bridge.listeners -= this }

    override fun onReady(player: playback.Player) = follow()

    /** The video's volume: 0 mutes it, 100 is full. */
    override fun onValueChanged(player: playback.Player, value: Float) {
        media?.setVolume(value / 100, value / 100)
    }

    /** The video follows the controls: playing or paused, muted, and the resize mode scaling it within the player. */
    fun follow() = onePlayerPlugin.run {
        if (player().playing) start() else pause()
        (if (player().muted) 0f else 1f).let { media?.setVolume(it, it) }
        // These are ratios of parent size to video size; coerceAtLeast(1) avoids dividing by zero
        // before layout. Example: a 1920x1080 parent and a 1440x1080 video give x 1.33 and y 1.0.
        // ZOOM then scales both axes by 1.33, FIXED_HEIGHT both by 1.0, FIXED_WIDTH both by 1.33,
        // and FIT keeps 1. Any mode not named stretches the video to 1.33 by 1.0.
        val x = (parent as View).width / width.coerceAtLeast(1).toFloat()
        val y = (parent as View).height / height.coerceAtLeast(1).toFloat()
        scaleX = when (controls.resizeMode.value) { ZOOM -> maxOf(x, y); FIT -> 1f; FIXED_HEIGHT -> y; else -> x }
        scaleY = when (controls.resizeMode.value) { ZOOM -> maxOf(x, y); FIT -> 1f; FIXED_WIDTH -> x; else -> y }
    }

    fun refreshPlayback() = onePlayerPlugin.run {
        setVideoPath(controls.streamUrl(requireArguments().getInt("channel")))
        start()
    }

    // issues 11 and 12
    val playerViewModel get() = session
    val overlayViewModel: w4.e by viewModels()
    /**
     * Relies on the VideoView being the root's first child, and throws outside the view's
     * lifetime.
     */
    val onePlayerPlugin get() = (requireView() as ViewGroup).getChildAt(0) as VideoView
    lateinit var overlayView: TextView
    lateinit var btnFullscreen: Button

    fun showOverlay() {
        overlayView.visibility = View.VISIBLE
    }

    fun updateControls() {
        // A null screen mode counts as not fullscreen.
        btnFullscreen.visibility = if (session.screenMode.value == ScreenMode.FULLSCREEN) View.GONE else View.VISIBLE
    }
}
