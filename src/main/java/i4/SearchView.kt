/*
 * Lays out a text field, a voice button and an on-screen keyboard in a row. Keyboard keys edit the
 * field directly, and callers hook text, focus and permission events through the setters;
 * injection runs on each attach.
 */
package i4

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.util.AttributeSet
import android.view.KeyEvent.KEYCODE_CLEAR
import android.view.KeyEvent.KEYCODE_DEL
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_SPACE
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.di.Injection
import com.pakdevslab.androidiptv.app.main.SocialResources
import com.pakdevslab.androidiptv.views.OldKeyboardView

/**
 * The search field with its voice button and on-screen keyboard, injected through its fragment's component when it is attached.
 */
open class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Set by injection on attach; reading it earlier throws.
     */
    lateinit var navigator: SocialResources
    /**
     * Zero width with weight 1 gives the field the leftover space.
     */
    val input = EditText(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    val voice = ImageButton(context).also { it.setImageResource(android.R.drawable.ic_btn_speak_now); addView(it) }
    val keyboard = OldKeyboardView(context).also { addView(it) }.apply {
        // Any other code is appended as the character of that value, e.g. 97 becomes 'a'.
        keyListener = {
            val text = input.text
            when (it) {
                KEYCODE_DEL -> if (text.isNotEmpty()) text.delete(text.length - 1, text.length)
                KEYCODE_CLEAR -> text.clear()
                // Enter moves focus to the view below instead of submitting.
                KEYCODE_ENTER -> focusSearch(FOCUS_DOWN)?.requestFocus()
                KEYCODE_SPACE -> text.append(' ')
                else -> text.append(it.toChar())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Injection.inject(this)
    }

    fun setCheckPermissionListener(listener: (List<String>) -> Unit) = voice.setOnClickListener {
        // The listener runs only when recording is not granted; with the permission, the click
        // does nothing here.
        if (ContextCompat.checkSelfPermission(context, RECORD_AUDIO) != PERMISSION_GRANTED) listener(listOf(RECORD_AUDIO))
    }

    fun setOnTextChanged(listener: (String) -> Unit) = input.doAfterTextChanged { listener(it.toString()) }

    fun setFocusListener(listener: (Boolean) -> Unit) {
        // Posted so hasFocus is read after focus moves between the field and the button; it stays
        // true while either child holds focus.
        val report = OnFocusChangeListener { _, _ -> post { listener(hasFocus()) } }
        input.onFocusChangeListener = report
        voice.onFocusChangeListener = report
    }
}
