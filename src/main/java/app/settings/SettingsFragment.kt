package app.settings

import app.base.AppFragment

/** The settings screen. */
class SettingsFragment : AppFragment()
