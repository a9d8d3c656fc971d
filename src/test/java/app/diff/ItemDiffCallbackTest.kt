/*
 * Checks ItemDiffCallback<Any>. Items match by class and id, and search results also by their kind
 * string, while contents match by equals.
 */
package app.diff

import com.pakdevslab.dataprovider.models.AppNotification
import com.pakdevslab.dataprovider.models.Message
import com.pakdevslab.dataprovider.models.SearchResult
import items.ItemGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class ItemDiffCallbackTest {
    @Test
    fun sameItemByIdAndTypeContentsByEquals() {
        val diff = ItemDiffCallback<Any>()
        val pairs = listOf(Message(1, "a", null) to Message(1, "b", null), ItemGroup(2) to ItemGroup(2),
            SearchResult("live", 3, "a") to SearchResult("live", 3, null), SearchResult("live", 3, null) to SearchResult("movie", 3, null),
            Message(1, "a", null) to AppNotification(1, "a"), File("a") to File("a"))
        // Message(1) and AppNotification(1) differ despite one id, and SearchResults differing
        // only in their third field are the same item with different contents.
        assertEquals(listOf(true, true, true, false, false, true), pairs.map { diff.areItemsTheSame(it.first, it.second) })
        assertEquals(listOf(false, true, false, false, false, true), pairs.map { diff.areContentsTheSame(it.first, it.second) })
    }
}
