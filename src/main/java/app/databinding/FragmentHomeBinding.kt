/*
 * Holds the home layout's logo and top bar, each found once by id under the given root.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import app.ui.home.TopBar
import com.pakdevslab.androidiptv.R

/** View binding of fragment_home. */
class FragmentHomeBinding(val root: View) {
    val imgLogo: ImageView = root.findViewById(R.id.imgLogo)
    val topBarProvider: TopBar = root.findViewById(R.id.topBarProvider)
}
