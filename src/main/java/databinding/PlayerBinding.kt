package databinding

import android.content.Context
import android.widget.FrameLayout
import com.pakdevslab.androidiptv.views.MovieController
import dev.sajidali.onplayer.core.VideoView

/** The player's views: the video and its movie controller. */
class PlayerBinding(context: Context) {
    val videoView = VideoView(context)
    val controller = MovieController(context)
    val root = FrameLayout(context).apply { addView(videoView); addView(controller) }
}
