package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.di.BaseApplication
import app.di.SingletonComponent
import com.pakdevslab.dataprovider.models.History
import details.DetailsViewModel
import details.saveHistoryCoroutine
import dev.sajidali.onplayer.core.VideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Player helpers: the label of a resize mode ("Fixed width"), playing a stream in another app, the watch history. */
object PlayerUtils {
    fun resizeModeLabel(mode: VideoView.a_2) = mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    fun openExternalPlayer(context: Context, url: String, player: String?) =
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage(player?.ifEmpty { null }))

    private fun history(fragment: Fragment) = DetailsViewModel((fragment.requireActivity().application as BaseApplication).e() as SingletonComponent)

    /** Saves in the watch history how far the [type] item [id] played. */
    fun saveHistory(fragment: Fragment, type: String, id: Int, position: Int) =
        history(fragment).run { viewModelScope.launch { saveHistoryCoroutine(this@run, History(type, id, position.toLong())) } }

    /** How far the [type] item [id] played, 0 if it never did. */
    suspend fun position(fragment: Fragment, type: String, id: Int) =
        history(fragment).historyRepository!!.let { withContext(Dispatchers.IO) { it.position(type, id) } }
}
