package f3

import android.widget.AutoCompleteTextView

/** Stand-in for Material's DropdownMenuEndIconDelegate (shrunk name): u() shows or hides the field's dropdown. */
class j_2(private val view: AutoCompleteTextView) {
    fun u() = if (view.isPopupShowing) view.dismissDropDown() else view.showDropDown()
}
