package common

import dev.sajidali.onplayer.core.VideoView
import utils.PlayerUtils

/** The app chosen on the apps screen, kept for the activity. */
data class AppSelection(val packageName: String, val activity: String?)

fun VideoView.a_2.displayName() = PlayerUtils.resizeModeLabel(this)
