package standalone

import app.collections.filterValid
import app.collections.union
import elements.Element
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import playback.ListenerNotifier
import playback.Player
import typesystem.TypeArgumentNode
import typesystem.TypedArrayList
import typesystem.VarianceMapperKt

class StandaloneTest {

    @Test
    fun typedArrayListFindsOnlyNodes() {
        val node = object : TypeArgumentNode {}
        val list = TypedArrayList(2).apply { add(node); add(node) }
        assertTrue(list.contains(node))
        assertEquals(0, list.indexOf(node))
        assertEquals(1, list.lastIndexOf(node))
        for (other in listOf<Any?>(null, "x", 1)) {
            assertFalse(list.contains(other))
            assertEquals(-1, list.indexOf(other))
            assertEquals(-1, list.lastIndexOf(other))
            assertFalse((list as MutableList<Any?>).remove(other))
        }
        assertTrue(list.remove(node))
        assertEquals(1, list.size)
    }

    @Test
    fun varianceMapsInvariantInOut() {
        assertEquals(listOf(3, 1, 2), (1..3).map { VarianceMapperKt.asTypeVariance(it) })
        for (bad in listOf(0, 4)) {
            try {
                VarianceMapperKt.asTypeVariance(bad)
                throw AssertionError("no throw for $bad")
            } catch (expected: NoWhenBranchMatchedException) {
            }
        }
    }

    @Test
    fun loggingReachesEveryTree() {
        p8.a_2.b = emptyArray()
        p8.a_2.a.a("nobody")
        val calls = mutableListOf<String>()
        fun tree(name: String) = object : p8.a_2.b_2() {
            override fun a(message: String?, vararg args: Any?) { calls += "$name a $message ${args.toList()}" }
            override fun b(message: String?, vararg args: Any?) { calls += "$name b $message ${args.toList()}" }
            override fun c(t: Throwable?, message: String?, vararg args: Any?) { calls += "$name c ${t?.message} $message ${args.toList()}" }
            override fun d(message: String?, vararg args: Any?) { calls += "$name d $message ${args.toList()}" }
            override fun e(message: String?, vararg args: Any?) { calls += "$name e $message ${args.toList()}" }
            override fun f(message: String?, vararg args: Any?) { calls += "$name f $message ${args.toList()}" }
        }
        assertTrue(calls.isEmpty())
        p8.a_2.b = arrayOf(tree("1"), tree("2"))
        val log = p8.a_2.a
        log.a("m", 1); log.b("m", 2); log.c(Exception("boom"), "m", 3); log.d("m", 4); log.e("m", 5); log.f("m", 6)
        assertEquals(12, calls.size)
        assertTrue(calls.containsAll(listOf("1 a m [1]", "2 a m [1]", "2 c boom m [3]", "1 f m [6]")))
        p8.a_2.b = emptyArray()
    }

    @Test
    fun closingTheScopeCancelsItsCoroutines() {
        val scope = q0.a_2(Job() + Dispatchers.Unconfined)
        val job = (scope as CoroutineScope).launch { awaitCancellation() }
        assertTrue(job.isActive)
        scope.close()
        assertTrue(job.isCancelled)
    }

    @Test
    fun unionAndFilterValid() {
        val nothing: Collection<String>? = null
        assertEquals(null, nothing.union(emptyList()))
        val list = listOf("a")
        assertSame(list, list.union(emptyList()))
        assertSame(list, nothing.union(list))
        val set = linkedSetOf("a")
        assertSame(set, set.union(listOf("b")))
        assertEquals(listOf("a", "b"), set.toList())
        val copied = listOf("b", "a", "b").union(listOf("a", "c"))
        assertTrue(copied is LinkedHashSet)
        assertEquals(listOf("b", "a", "c"), copied!!.toList())
        val element = object : Element {}
        assertEquals(listOf(element), arrayListOf(null, Element.Empty, element).filterValid())
    }

    @Test
    fun listenerNotifierGivesPlayerAndValue() {
        val player = Player()
        val seen = mutableListOf<Pair<Player, Float>>()
        repeat(2) {
            player.state.listeners += object : Player.Listener {
                override fun onReady(player: Player) {}
                override fun onValueChanged(player: Player, value: Float) { seen += player to value }
            }
        }
        ListenerNotifier(player, 0.5f).run()
        assertEquals(listOf(player to 0.5f, player to 0.5f), seen)
    }

    @Test
    fun resolverAsksItsStorageManagerOnce() {
        var calls = 0
        p7.a_2(w7.n_2 { calls++ })
        assertEquals(1, calls)
    }
}
