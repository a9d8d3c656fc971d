package elements

/**
 * One element of a collection that filterValid reads; [Empty] is the placeholder it drops.
 */
interface Element {
    object Empty : Element
}
