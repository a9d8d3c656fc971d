/*
 * Click listener whose [kind] picks the action on [target]: kind 0 saves the picker's current
 * folder under the rec_path key and closes the picker, kind 1 calls the subtitle callback (if set)
 * with the stream id and 0, and any other kind calls u() on the target.
 */
package app.handlers

import android.view.View
import dialogs.PlayerOptionsFragment
import prefs.PrefUtils

class ActionClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Saves the chosen folder as the recording path
                val fragment = target as FilePickerFragment
                val viewModel = fragment.viewModel
                // If no folder is open, !! throws here, so nothing is saved and the picker stays
                // open.
                val path = fragment.currentDir?.path!!
                PrefUtils.put(viewModel.settings.store.key("rec_path"), path)
                fragment.dismiss()
            }
            1 -> {
                val fragment = target as PlayerOptionsFragment
                fragment.onSubtitleSelected?.invoke(fragment.streamId, 0)
            }
            else -> (target as f3.j_2).u()
        }
    }
}
