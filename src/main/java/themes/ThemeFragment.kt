package themes

import android.os.Bundle
import android.view.View
import app.base.AppFragment
import app.handlers.ControlClickListener
import app.handlers.OptionClickListener
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.AppTheme

/** A theme to apply: Apply hands its manifest to the listener, Cancel reports the screen. */
class ThemeFragment : AppFragment(R.layout.theme) {
    lateinit var manifest: AppTheme
    var listener: ((AppTheme) -> Unit)? = null
    var onCancel: ((ThemeFragment) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnApply).setOnClickListener(OptionClickListener(2, this))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(ControlClickListener(3, this))
    }
}
