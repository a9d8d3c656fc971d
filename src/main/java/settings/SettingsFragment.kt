/*
 * Lists the player choices as buttons: an empty entry labelled "In-app player" first, then the
 * package of every activity that can view an http video URI. Clicking one stores it as the session
 * settings' externalPlayer and passes its index in that list to DispatchLambda(4) with this
 * fragment.
 */
package settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.AppFragment
import app.callbacks.DispatchLambda
import ui.column
import ui.rows

/** The player setting: the app's own player or an installed video player; a choice closes the screen. */
class SettingsFragment : AppFragment() {
    private val session: I3.r by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        val players = listOf("") + requireContext().packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://"), "video/*"), 0).map { it.activityInfo.packageName }
        rows(players, { it.ifEmpty { "In-app player" } }) {
            session.settings.externalPlayer = it
            DispatchLambda(4, this@SettingsFragment)(players.indexOf(it))
        }
    }
}
