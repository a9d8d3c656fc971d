package player

import com.pakdevslab.dataprovider.models.PlayerItem

/**
 * The app's own player.
 */
object PlayerItems {
    val defaultPlayer = PlayerItem(0, "Default player")
}
