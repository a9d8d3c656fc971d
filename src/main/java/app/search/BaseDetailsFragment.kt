package app.search

import app.base.AppFragment

/**
 * The base of screens with a details pane.
 */
open class BaseDetailsFragment : AppFragment()
