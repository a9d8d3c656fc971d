/*
 * Calls b() on the given n_2 once, when an instance is built.
 */
package p7

import w7.n_2

class a_2(
    storageManager: n_2
) {

    init {
        storageManager.b()
    }
}
