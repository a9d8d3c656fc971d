/*
 * Fetches the provider's config on the IO dispatcher once the fragment observes it, and passes the
 * result to a handler. onConfig then navigates to the maintenance screen or to sign-in.
 */
package com.pakdevslab.androidiptv.splash

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.callbacks.DispatchLambda
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.UserConfig
import kotlinx.coroutines.Dispatchers
import utils.toTimeMillis

/** Loads the provider's config, then goes to maintenance while it is on, else to sign-in. */
class SplashFragment : AppFragment() {
    private val viewModel: N4.c by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed fetch reaches the handler as null.
        liveData(Dispatchers.IO) { emit(runCatching { viewModel.remoteSource.config() }.getOrNull()) }
            .observe(this) { DispatchLambda(8, this)(it) }
    }

    /**
     * Maintenance requires a status of "enabled", in any letter case, and an end date that is
     * still in the future; a null maintenance or a past date goes to authFragment.
     */
    fun onConfig(config: UserConfig) =
        findNavController().navigate(if (config.maintenance?.run { status.lowercase() == "enabled" && date.toTimeMillis("yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis() } == true) R.id.maintenanceFragment else R.id.authFragment)
}
