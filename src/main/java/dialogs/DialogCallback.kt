package dialogs

import details.DetailsFragment
import details.DetailsFunction0

/**
 * A dialog's close callback. Kind 2: the details screen's trailer closed, so the preview's volume comes back.
 */
class DialogCallback(private val kind: Int, private val owner: DetailsFragment) : () -> Unit {
    override fun invoke() {
        if (kind == 2) DetailsFunction0(owner, 1)()
    }
}
