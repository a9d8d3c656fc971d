package app.di

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pakdevslab.androidiptv.app.main.SocialResources

/**
 * The base of the project's injected views: injected through its fragment's component when it is attached.
 */
open class InjectedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var navigator: SocialResources

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Injection.inject(this)
    }
}
