package items

/** A row of a grouped list. */
data class ItemEntry(val id: Int)
