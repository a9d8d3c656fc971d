package app.ui.base

import app.base.AppFragment

/** The base fragment that AuthFragmentBase builds on. */
open class BaseFragment : AppFragment()
