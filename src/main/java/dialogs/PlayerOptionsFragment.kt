/*
 * Wires three buttons of the player_options layout to click listeners, each given a kind number
 * and this fragment.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.base.AppFragment
import app.handlers.ActionClickListener
import app.handlers.ControlClickListener
import app.handlers.OptionClickListener
import com.pakdevslab.androidiptv.R

/** The player's options for a stream: subtitles, tracks and audio, each reported with the stream id. */
class PlayerOptionsFragment : AppFragment(R.layout.player_options) {
    /**
     * Stays 0 until the caller sets it.
     */
    var streamId = 0
    /**
     * Each callback takes two ints and stays null until the caller assigns one.
     */
    var onSubtitleSelected: ((Int, Int) -> Unit)? = null
    var onTrackSelected: ((Int, Int) -> Unit)? = null
    var onAudioSelected: ((Int, Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnSubtitles).setOnClickListener(ActionClickListener(1, this))
        view.findViewById<View>(R.id.btnTracks).setOnClickListener(OptionClickListener(1, this))
        view.findViewById<View>(R.id.btnAudio).setOnClickListener(ControlClickListener(2, this))
    }
}
