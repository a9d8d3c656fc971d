package app.category

import app.base.AppFragment

/** A category's content. */
class CategoryFragment : AppFragment() {
    companion object {
        @JvmField
        var id = 0
    }
}
