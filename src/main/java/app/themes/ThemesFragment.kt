package app.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import com.pakdevslab.androidiptv.R
import app.dialogs.ProviderSupplier
import java.io.File
import ui.column
import ui.rows

/** The installed themes: one row per entry of the themes folder; a chosen one opens its preview. */
class ThemesFragment : AppFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        val folder = ProviderSupplier(2, this@ThemesFragment)() as File
        rows(folder.list().orEmpty().sorted(), { it }) { findNavController().navigate(R.id.themeFragment, bundleOf("theme" to File(folder, it).path)) }
    }
}
