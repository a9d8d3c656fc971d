package app.season

/** A season's episodes: those of the "series" argument. */
class SeasonFragment : app.ui.season.SeasonFragment() {
    companion object {
        @JvmField
        var id = 0
    }
}
