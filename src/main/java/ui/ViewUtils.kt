package ui

import android.view.View
import com.pakdevslab.androidiptv.databinding.LiveControllerBinding

/** Shows labels on the player's controls. */
object ViewUtils {
    fun showLabel(binding: LiveControllerBinding, label: String) {
        binding.label.text = label
        binding.label.visibility = View.VISIBLE
    }
}
