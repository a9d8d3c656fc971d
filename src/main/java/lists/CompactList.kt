package lists

/**
 * The mutable list that filterValid fills.
 */
class CompactList<E> : ArrayList<E>()
