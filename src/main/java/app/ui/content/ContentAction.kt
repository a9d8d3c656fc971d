package app.ui.content

/** An action on a piece of content, dispatched to its screen's view model. */
sealed class ContentAction {
    class Select(val type: Type, val value: Any) : ContentAction()

    enum class Type { EPISODE }
}
