/*
 * Lets a fragment write viewBinding(bind), delegating to ViewBindings.viewBinding with itself.
 */
package app.utils

import android.view.View
import androidx.fragment.app.Fragment
import app.settings.ViewBindings

fun <T> Fragment.viewBinding(bind: (View) -> T) = ViewBindings.viewBinding(this, bind)
