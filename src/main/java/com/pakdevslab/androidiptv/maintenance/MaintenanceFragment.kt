package com.pakdevslab.androidiptv.maintenance

import app.base.AppFragment
import com.pakdevslab.androidiptv.R

/** Tells the user that the provider's service is under maintenance. */
class MaintenanceFragment : AppFragment(R.layout.fragment_maintenance)
