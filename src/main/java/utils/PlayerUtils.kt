package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import dev.sajidali.onplayer.core.VideoView

/** Player helpers: the label of a resize mode ("Fixed width"), playing a URL in an external player app. */
object PlayerUtils {
    fun resizeModeLabel(mode: VideoView.a_2) = mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    fun openExternalPlayer(context: Context, url: String, playerPackage: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(playerPackage))
}
