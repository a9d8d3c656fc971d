/*
 * Sends calls out to many receivers. a_3 is a b_2 that loops over the companion array b in each of
 * its methods and calls the same method on every element with the same arguments. b starts empty,
 * so calls through a do nothing until b is replaced.
 */
package p8

class a_2 {

    abstract class b_2 {

        abstract fun a(message: String?, vararg args: Any?)
        abstract fun b(message: String?, vararg args: Any?)
        abstract fun c(t: Throwable?, message: String?, vararg args: Any?)
        abstract fun d(message: String?, vararg args: Any?)
        abstract fun e(message: String?, vararg args: Any?)
        abstract fun f(message: String?, vararg args: Any?)
    }

    // Forwards every call to each tree currently held in [a_2.b]
    class a_3 : b_2() {
        override fun a(message: String?, vararg args: Any?) {
            for (tree in a_2.b) {
                // The spread operator unpacks args again, so each receiver gets the original
                // arguments and not one nested array.
                tree.a(message, *args)
            }
        }

        override fun b(message: String?, vararg args: Any?) {
            for (tree in a_2.b) {
                tree.b(message, *args)
            }
        }

        override fun c(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in a_2.b) {
                tree.c(t, message, *args)
            }
        }

        override fun d(message: String?, vararg args: Any?) {
            for (tree in a_2.b) {
                tree.d(message, *args)
            }
        }

        override fun e(message: String?, vararg args: Any?) {
            for (tree in a_2.b) {
                tree.e(message, *args)
            }
        }

        override fun f(message: String?, vararg args: Any?) {
            for (tree in a_2.b) {
                tree.f(message, *args)
            }
        }
    }

    companion object {
        /**
         * The one a_3 made in the companion init. It keeps no state, so what it does depends only
         * on b.
         */
        @JvmField
        val a: a_3

        /**
         * Each call reads b once, when its loop starts. Replacing the array therefore affects
         * later calls and not a loop already running.
         */
        @JvmField
        @Volatile
        var b: Array<b_2>

        init {
            val instance = a_3()
            ThreadLocal<Any?>()
            a = instance
            ArrayList<Any?>()
            b = emptyArray()
        }
    }
}
