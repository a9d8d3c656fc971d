/*
 * Fragment binding delegate forwarding to ViewBindings, and a layout inflater built from a view
 * group's context.
 */
package app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.settings.ViewBindings

fun <T> Fragment.viewBinding(bind: (View) -> T) = ViewBindings.viewBinding(this, bind)

val ViewGroup.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)
