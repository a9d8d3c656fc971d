package items

/** A group of a grouped list. */
data class ItemGroup(val id: Int)
