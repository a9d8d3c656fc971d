package com.pakdevslab.androidiptv.player.series

import com.pakdevslab.dataprovider.models.Episode

/** The series player's state: its series and, once one plays, the episode. */
open class PlayerState(val seriesId: Int) {
    class Loaded(seriesId: Int, val episode: Episode?) : PlayerState(seriesId)
}
