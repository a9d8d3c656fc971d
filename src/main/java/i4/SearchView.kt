package i4

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.di.Injection
import com.pakdevslab.androidiptv.app.main.SocialResources

/**
 * The search field with its voice button, injected through its fragment's component when it is attached.
 */
open class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var navigator: SocialResources
    val input = EditText(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    val voice = ImageButton(context).also { it.setImageResource(android.R.drawable.ic_btn_speak_now); addView(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Injection.inject(this)
    }

    fun setCheckPermissionListener(listener: (List<String>) -> Unit) = voice.setOnClickListener {
        if (ContextCompat.checkSelfPermission(context, RECORD_AUDIO) != PERMISSION_GRANTED) listener(listOf(RECORD_AUDIO))
    }

    fun setOnTextChanged(listener: (String) -> Unit) = input.doAfterTextChanged { listener(it.toString()) }

    fun setFocusListener(listener: (Boolean) -> Unit) {
        val report = OnFocusChangeListener { _, _ -> post { listener(hasFocus()) } }
        input.onFocusChangeListener = report
        voice.onFocusChangeListener = report
    }
}
