package app.season

import app.base.AppFragment

/** A season's episodes. */
class SeasonFragment : AppFragment() {
    companion object {
        @JvmField
        var id = 0
    }
}
