/*
 * Maps an integer kind to a newly built fragment, adapter or dialog, constructing a fresh instance
 * on each call that yields one. Kinds 6, 7 and 8 all yield a PlaceholderFragment.
 */
package app.callbacks

import dialogs.ProgressDialog
import items.ItemAdapter
import loading.ProgressFragment
import movies.MoviesAdapter
import placeholder.PlaceholderFragment

// Creates the object for the given kind; kinds without one yield Unit.
class ProviderFactory(
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return ProgressFragment()
            1 -> return ItemAdapter()
            2 -> return Unit
            3 -> return MoviesAdapter()
            4 -> {
                val dialog = ProgressDialog()
                dialog.isCancelable = false
                dialog.message = "Updating App to latest version"
                // runCatching swallows any exception from reaching the binding, so the
                // non-cancelable dialog is still returned with its message property set.
                runCatching {
                    dialog.binding.txtMessage.text = "Updating App to latest version"
                }
                return dialog
            }
            5 -> return Unit
            6 -> return PlaceholderFragment()
            7 -> return PlaceholderFragment()
            8 -> return PlaceholderFragment()
            else -> return Unit
        }
    }

}
