/*
 * Builds a frame with one overlay child and keeps overlayShown as the wanted overlay visibility. A
 * tap on the frame sets the opposite of what is on screen, and a ResultHandler bound to this
 * fragment observes each change for the view's lifetime. showOverlay and hideOverlay change the
 * child's visibility directly.
 */
package playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.AppFragment
import app.handlers.ResultHandler

/** A playback screen whose overlay shows while overlayShown is true; a tap toggles it. */
class PlaybackFragment : AppFragment() {
    val overlayShown = MutableLiveData<Boolean?>()
    lateinit var overlayView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FrameLayout(inflater.context).apply {
        overlayView = View(context).also(::addView)
        // Reads the view rather than overlayShown, so the toggle follows what is on screen even
        // while overlayShown still holds its initial null.
        setOnClickListener { overlayShown.value = !overlayView.isShown }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = overlayShown.observe(viewLifecycleOwner, Observer(ResultHandler(4, this)))

    fun showOverlay() {
        overlayView.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space in the frame.
        overlayView.visibility = View.GONE
    }
}
