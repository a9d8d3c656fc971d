package ui

/** A screen's background: an image and an optional colour. */
data class Background(val image: String?, val color: Int?)
