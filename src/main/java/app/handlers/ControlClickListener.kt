/*
 * Click listener that branches on [kind]: 0 and 1 only dismiss a file picker or a prompt dialog, 2
 * passes the stream id and 2 to the audio callback, 3 hands the theme fragment to its own onCancel
 * callback, and any other kind toggles mute. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.handlers

import android.view.View
import androidx.fragment.app.Fragment
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import dialogs.PlayerOptionsFragment
import prompts.PromptDialog
import themes.ThemeFragment

class ControlClickListener(val kind: Int, val target: Fragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as FilePickerFragment).dismiss()
            1 -> (target as PromptDialog).dismiss()
            2 -> {
                val fragment = target as PlayerOptionsFragment
                fragment.onAudioSelected?.invoke(fragment.streamId, 2)
            }
            3 -> {
                val fragment = target as ThemeFragment
                fragment.onCancel?.invoke(fragment)
            }
            else -> (target as LiveControllerFragment).viewModel.toggleMute()
        }
    }
}
