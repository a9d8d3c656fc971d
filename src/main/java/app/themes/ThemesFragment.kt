package app.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.AppFragment
import app.dialogs.ProviderSupplier
import java.io.File
import ui.column
import ui.rows

/** The installed themes: one row per entry of the themes folder. */
class ThemesFragment : AppFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        rows((ProviderSupplier(2, this@ThemesFragment)() as File).list().orEmpty().sorted(), { it }) {}
    }
}
