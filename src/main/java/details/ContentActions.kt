package details

/** Actions that open or select a piece of content. */
object ContentActions {
    data class ContentAction(val kind: ContentKind, val value: Any?)

    enum class ContentKind { SERIES, MOVIE, THEME, APP }
}
