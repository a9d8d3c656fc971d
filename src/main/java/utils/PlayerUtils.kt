package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import dev.sajidali.onplayer.core.VideoView

/** Player helpers: the label of a resize mode ("Fixed width"), and playing a stream in another app. */
object PlayerUtils {
    fun resizeModeLabel(mode: VideoView.a_2) = mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    fun openExternalPlayer(context: Context, url: String, player: String?) =
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage(player?.ifEmpty { null }))
}
