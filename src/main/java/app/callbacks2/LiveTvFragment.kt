package app.callbacks2

import app.base.AppFragment

/** The live TV screen. */
class LiveTvFragment : AppFragment() {
    companion object {
        @JvmField
        val delegatedProperties: Array<y6.j_2<Any>> = emptyArray()
    }
}
