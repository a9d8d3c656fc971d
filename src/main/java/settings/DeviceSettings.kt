package settings

import android.content.Context

/**
 * Settings that belong to this device.
 */
class DeviceSettings(context: Context)
