package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The kinds of content a screen plays. */
enum class ContentKind { EPISODE }

fun formatDate(timeMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(timeMillis))
