package app.season

/** A season's episodes: those of the "series" argument. */
class SeasonFragment : app.ui.season.SeasonFragment()
