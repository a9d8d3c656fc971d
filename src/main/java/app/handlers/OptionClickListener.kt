/*
 * Click listener that dispatches on [kind]: 0 resets a file picker to the external storage root
 * and reloads its listing, 1 passes the stream id and 1 to the track callback, 2 passes the theme
 * manifest to the theme listener, and any other kind toggles play and pause on the live
 * controller's player. Null callbacks are skipped without error.
 */
package app.handlers

import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import dialogs.PlayerOptionsFragment
import java.io.File
import themes.ThemeFragment

class OptionClickListener(val kind: Int, val target: Fragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as FilePickerFragment
                // Reading the lazy view model creates it
                fragment.viewModel
                // The other picker handlers also assign currentDir before calling loadFiles, so
                // the reload sees the new folder.
                fragment.currentDir = File(Environment.getExternalStorageDirectory().path)
                fragment.loadFiles()
            }
            1 -> {
                val fragment = target as PlayerOptionsFragment
                fragment.onTrackSelected?.invoke(fragment.streamId, 1)
            }
            2 -> {
                val fragment = target as ThemeFragment
                fragment.listener?.invoke(fragment.manifest)
            }
            else -> (target as LiveControllerFragment).viewModel.player.playPause()
        }
    }
}
