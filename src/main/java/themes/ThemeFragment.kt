/*
 * Previews the theme folder named by the "theme" argument. The folder's name and its
 * background.png path become an AppTheme, whose background is pushed into ThemeActionsViewModel,
 * and the ImageSwitcher shows every background the model emits. Apply and Cancel get click
 * listeners built with this fragment. listener and onCancel are public, so a caller can replace
 * them.
 */
package themes

import android.net.Uri
import android.widget.ImageSwitcher
import androidx.fragment.app.viewModels
import app.callbacks2.ResultDispatcher
import app.callbacks2.ValueProvider
import android.os.Bundle
import android.view.View
import app.base.AppFragment
import app.handlers.ControlClickListener
import app.handlers.OptionClickListener
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.AppTheme
import androidx.navigation.fragment.findNavController
import details.ContentActions
import java.io.File
import ui.Background

/** The "theme" argument's folder previewed: Apply hands its manifest to the listener, Cancel returns. */
class ThemeFragment : AppFragment(R.layout.theme) {
    lateinit var manifest: AppTheme
    var listener: ((AppTheme) -> Unit)? = ResultDispatcher(1, this)
    var onCancel: ((ThemeFragment) -> Unit)? = { findNavController().popBackStack() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a "theme" argument sets manifest. For example, "/themes/dark" gives the name "dark"
        // and the image "/themes/dark/background.png".
        arguments?.getString("theme")?.let { manifest = AppTheme(0, File(it).name, "$it/background.png"); viewModel().background.value = Background(manifest.background, null) }
        ContentActions.observe(this, viewModel().action)
        view.findViewById<View>(R.id.btnApply).setOnClickListener(OptionClickListener(2, this))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(ControlClickListener(3, this))
        view.findViewById<ImageSwitcher>(R.id.preview).run {
            setFactory { ValueProvider(6, context)() as View }
            viewModel().background.observe(viewLifecycleOwner) { setImageURI(it?.image?.let(Uri::parse)) }
        }
    }

    val actionsModel = viewModels<ThemeActionsViewModel>()

    fun viewModel() = actionsModel.value
}
