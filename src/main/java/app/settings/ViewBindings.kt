package app.settings

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import ui.ViewLifecycleDelegate

/** The view-binding delegate: binds the fragment's view once, until that view is destroyed. */
object ViewBindings {
    @Suppress("UNCHECKED_CAST")
    fun <T> viewBinding(fragment: Fragment, bind: (View) -> T) = ViewLifecycleDelegate(fragment).let { d ->
        ReadOnlyProperty<Any?, T> { _, _ -> (d.binding ?: bind(fragment.requireView()).also { d.binding = it }) as T }
    }
}
