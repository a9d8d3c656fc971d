/*
 * Packs many small UI and service callbacks into one function object: `kind`, fixed at
 * construction, picks a branch, and that branch casts both the argument and `target` to the types
 * it expects. A caller has to pair each kind with a matching target, or the cast throws
 * `ClassCastException`. Most branches update a fragment, view or controller and return `Unit`.
 * Kind 0 starts authorization through `AuthorizeAction` and sends the outcome to `ResultObserver`
 * kind 0. Kind 8 returns whatever the recording service's error handler returns.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Toast

import androidx.lifecycle.liveData

import app.ui.apps.AppsFragment
import app.ui.content.ContentAction
import app.ui.home.HomeFragment2
import common.ScreenMode
import app.ui.menu.MenuState
import app.ui.movies.MoviesFragment
import recording.RecordingsFragment
import app.search.SearchFragment
import app.ui.season.SeasonFragment
import app.ui.series.SeriesFragment

import coil.load

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder

import com.pakdevslab.androidiptv.auth.AuthFragment
import com.pakdevslab.androidiptv.login.LoginFragment
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.androidiptv.player.local.LocalPlayerFragment
import com.pakdevslab.androidiptv.views.MovieController
import com.pakdevslab.dataprovider.models.AppItem
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.SeriesResult
import com.pakdevslab.dataprovider.models.UserConfig
import com.pakdevslab.recording.RecordingService
import com.pakdevslab.recording.db.Recording

import dev.sajidali.onplayer.core.state.PlaybackState

import kotlinx.coroutines.Dispatchers

/** Merged callback; [kind] selects the action that runs against [target]. */
class CallbackHandler(val kind: Int, val target: Any) :
    (Any?) -> Any? {

    /**
     * Branches return early. The `else` branch catches every kind from 12 upward and every
     * negative kind.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Retry authorization from the dialog
                p as DialogInterface
                val f = target as AuthFragment
                val viewModel = f.viewModel
                // Each retry builds a new LiveData. The work runs in `AuthorizeAction`. Observing
                // with the view's lifecycle owner drops the observer when the view is destroyed.
                // The 5000 ms timeout cancels the builder block if no observer stays active for
                // that long. The emitted value must be an `AuthState`, because `ResultObserver`
                // kind 0 casts it.
                liveData<Any?>(Dispatchers.IO, 5000L) { AuthorizeAction(viewModel).run(this) }.observe(f.viewLifecycleOwner) { ResultObserver(0, f)(it) }
                return Unit
            }
            1 -> {
                // Login screen: logo, QR code and code text from the user config
                p as UserConfig?
                val f = target as LoginFragment
                // Coil loads the logo at 300×200. A null config passes a null source.
                f.binding.imgLogo.load(p?.logo) { size(300, 200) }
                val qrImage = f.binding.imgQRCode
                val matrix: BitMatrix? =
                    try {
                        // Encodes a 512×512 QR matrix. A null config or null `qrContent` gives no
                        // matrix. An encoding failure is caught and also gives a null matrix, so
                        // the image receives a null bitmap.
                        p?.qrContent?.let { BarcodeEncoder().encode(it, BarcodeFormat.QR_CODE, 512, 512) }
                    } catch (e: WriterException) {
                        null
                    }
                // Black modules on a white background
                val qrCode: Bitmap? =
                    matrix?.let {
                        val width = it.width
                        val height = it.height
                        // Pixels are stored row-major, one ARGB int each. With width 512, the
                        // module at x=3, y=2 lands at index 2*512+3 = 1027.
                        val pixels = IntArray(width * height)
                        for (y in 0 until height) {
                            val offset = y * width
                            for (x in 0 until width) {
                                pixels[offset + x] = if (it.get(x, y)) Color.BLACK else Color.WHITE
                            }
                        }
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        // Passing `width` as the stride matches the row-major layout filled above.
                        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                        bitmap
                    }
                qrImage.load(qrCode)
                // Clears the text when the config or its code is null.
                f.binding.txtDnsCode.text = p?.dnsCode ?: ""
                return Unit
            }
            2 -> {
                p as MenuState
                val f = target as HomeFragment2
                f.binding.topBarProvider.updateExpiryText(p)
                return Unit
            }
            3 -> {
                p as AppItem
                val f = target as AppsFragment
                f.onAppSelected(p)
                return Unit
            }
            4 -> {
                val result = p as SeriesResult?
                val f = target as SeriesFragment
                // A null series result is ignored.
                if (result != null) {f.playSeries(result, false)}
                return Unit
            }
            5 -> {
                val state = p as PlaybackState
                val f = target as LocalPlayerFragment
                // The icon flag is true only for `PLAYING`. Every other playback state passes
                // false.
                f.controller.togglePlayPauseIcon(state == PlaybackState.PLAYING)
                return Unit
            }
            6 -> {
                val result = p as MovieResult
                val f = target as MoviesFragment
                f.playMovie(result)
                return Unit
            }
            7 -> {
                // Subtitle button
                p as View
                val f = target as MovieController
                f.onSubtitle()
                return Unit
            }
            8 -> {
                p as Throwable
                val f = target as RecordingService
                // This is the only branch whose return value is not `Unit`.
                return RecordingService.handleError(f, p)
            }
            9 -> {
                // Shows the status text while in fullscreen
                val state = p as String
                val f = target as LivePlayerFragment
                val fragment = f.onePlayerPlugin
                // The overlay appears only while the player reports playing and the screen mode is
                // `FULLSCREEN`. Otherwise the status string is dropped.
                if (fragment.isPlaying() && f.playerViewModel.screenMode.value == ScreenMode.FULLSCREEN) {
                    f.showOverlay()
                    val overlayState = f.overlayViewModel.state
                    // `copy` replaces only the message and keeps the other overlay fields.
                    overlayState.value = overlayState.value.copy(message = state)
                }
                return Unit
            }
            10 -> {
                p as Recording
                val f = target as RecordingsFragment
                // Only a status of exactly "completed" plays. Any other status, including null or
                // unknown ones, shows the toast.
                if (p.status != "completed") {
                    Toast.makeText(f.requireContext(), "Recording can't be played right now", Toast.LENGTH_SHORT).show()
                } else {
                    f.playRecording(p)
                }
                return Unit
            }
            11 -> {
                p as Channel?
                val f = target as SearchFragment
                // A null channel does nothing.
                if (p != null) {
                    f.mainViewModel.playChannel(p)
                }
                return Unit
            }
            else -> {
                // Any unlisted kind lands here and must get an `Episode` and a `SeasonFragment`.
                val episode = p as Episode
                val f = target as SeasonFragment
                f.viewModel.dispatch(ContentAction.Select(ContentAction.Type.EPISODE, episode))
                return Unit
            }
        }
    }
}
