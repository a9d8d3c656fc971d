/*
 * Inflates fragment_auth and finds imgLogo. When attach is true, inflate returns the parent rather
 * than the layout, so root is the parent and the lookup searches the parent.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.pakdevslab.androidiptv.R

/** View binding of fragment_auth. */
class FragmentAuthBinding(val root: View) {
    val imgLogo: ImageView = root.findViewById(R.id.imgLogo)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentAuthBinding(inflater.inflate(R.layout.fragment_auth, parent, attach))
    }
}
