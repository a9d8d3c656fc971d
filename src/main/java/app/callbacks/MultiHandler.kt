/*
 * Two-argument callback chosen by kind. Kind 0 only type-checks a MenuFragment and a Program,
 * while any other kind dismisses the dialog if non-null and ignores the Int.
 */
package app.callbacks

import android.content.DialogInterface

import com.pakdevslab.dataprovider.models.Program

class MultiHandler(
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(a1: Any?, a2: Any?): Any? {
        when (kind) {
            0 -> {
                a1 as MenuFragment
                a2 as Program
                return Unit
            }
            else -> {
                val dialog = a1 as DialogInterface?
                a2 as Int
                dialog?.dismiss()
                return Unit
            }
        }
    }
}
