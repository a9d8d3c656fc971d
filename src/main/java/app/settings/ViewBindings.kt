package app.settings

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The view-binding delegate: binds the fragment's current view on each read. */
object ViewBindings {
    fun <T> viewBinding(fragment: Fragment, bind: (View) -> T) =
        ReadOnlyProperty<Any?, T> { _, _ -> bind(fragment.requireView()) }
}
