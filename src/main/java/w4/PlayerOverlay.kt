package w4

import android.content.Context
import android.util.AttributeSet
import app.di.InjectedView

/**
 * A view injected through its fragment's component when it is attached.
 */
open class PlayerOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : InjectedView(context, attrs)
