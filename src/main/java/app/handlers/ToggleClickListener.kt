/*
 * Click listener with three branches picked by [kind]: 0 moves a file picker up one folder and
 * reloads it, 1 switches an edit text between masked and plain input and then calls q() on the
 * target, and any other kind moves the live player to its next resize mode and shows a label for
 * it.
 */
package app.handlers

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import dev.sajidali.onplayer.core.VideoView
import ui.ViewUtils
import utils.PlayerUtils

class ToggleClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as FilePickerFragment
                // At a filesystem root, parentFile is null, so currentDir becomes null before
                // loadFiles runs.
                fragment.currentDir = fragment.currentDir?.parentFile
                fragment.loadFiles()
            }
            1 -> {
                // Shows or hides the password while keeping the cursor position
                val delegate = target as f3.r_2
                val editText = delegate.f
                if (editText != null) {
                    // The cursor end is read before the swap so it can be put back afterwards; a
                    // negative value means there is no selection, and it is not restored.
                    val selectionEnd = editText.selectionEnd
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) editText.setSelection(selectionEnd)
                    delegate.q()
                }
            }
            else -> {
                val fragment = target as LiveControllerFragment
                fragment.viewModel.toggleResizeMode()
                // resizeMode is read after the toggle, so the label names the new mode rather than
                // the old one.
                ViewUtils.showLabel(fragment.binding, PlayerUtils.resizeModeLabel(fragment.viewModel.resizeMode.value as VideoView.a_2))
            }
        }
    }
}
