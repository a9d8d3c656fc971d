package dev.sajidali.onplayer.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the onplayer library's video view, which a device's decoder renders into; here it
 * only holds its aspect ratio (a_2).
 */
open class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var aspectRatio = a_2.FIT

    enum class a_2 { FIT, FILL, ZOOM, FIXED_WIDTH, FIXED_HEIGHT }
}
