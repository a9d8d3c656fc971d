package f3

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/** Stand-in for Material's PasswordToggleEndIconDelegate (shrunk name): f is its field, q() refreshes the end icon. */
class r_2(val f: EditText?, private val icon: View) {
    fun q() {
        icon.isActivated = f?.transformationMethod !is PasswordTransformationMethod
    }
}
