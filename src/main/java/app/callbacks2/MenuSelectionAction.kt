/*
 * Handles a menu choice for a sports event. It finds the channel whose id matches the chosen menu
 * item, switches the event to that channel and passes it to the fragment, then closes the dialog.
 */
package app.callbacks2

import com.pakdevslab.dataprovider.models.ChannelResult
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.SportsEvent
import dialogs.MenuDialog
import kotlin.Function1

// eventModel holds the sports event and the channels it can be watched on.
class MenuSelectionAction(val eventModel: Pair<*, *>, val menuDialog: MenuDialog, val owner: ChannelsFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val item = value as Menu
        val dialog = menuDialog
        val channelsFragment = owner
        // Scans the event's channel list in order and keeps the first id match, so later channels
        // with the same id are ignored.
        val i = (eventModel.second as Iterable<*>).iterator()
        var channelResult: ChannelResult? = null
        while (i.hasNext()) {
            val element = i.next() as ChannelResult
            if (element.id == item.id) {
                channelResult = element
                break
            }
        }
        if (channelResult != null) {
            (eventModel.first as SportsEvent).updateChannel(channelResult)
            channelsFragment.onChannelSelected(channelResult)
        }
        // The dialog is dismissed even when no channel matched, in which case neither the event
        // nor the fragment is touched.
        dialog.dismiss()
    }
}
