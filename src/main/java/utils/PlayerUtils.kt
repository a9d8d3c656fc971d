package utils

import dev.sajidali.onplayer.core.VideoView

/** Player helpers: the label of a resize mode ("Fixed width"). */
object PlayerUtils {
    fun resizeModeLabel(mode: VideoView.a_2) = mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}
