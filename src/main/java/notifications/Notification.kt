package notifications

/** A message for the user from outside the app's screens. */
data class Notification(val message: String)
