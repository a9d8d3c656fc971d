package routing

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Asks the host to show two screens, each a fragment class with its arguments. */
data class NavRequest(val first: Pair<Class<out Fragment>, Bundle>, val second: Pair<Class<out Fragment>, Bundle>, val addToBackStack: Boolean)
