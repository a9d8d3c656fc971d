package epg

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di.Injection
import com.pakdevslab.androidiptv.app.main.SocialResources

/**
 * A view injected through its fragment's component when it is attached.
 */
open class EpgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var navigator: SocialResources

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Injection.inject(this)
    }
}
