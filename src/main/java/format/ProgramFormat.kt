/*
 * Formats programme times and builds catch-up addresses through one helper that makes a new
 * formatter on each call.
 */
package format

import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.dataprovider.models.Server
import com.pakdevslab.dataprovider.models.User
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private fun Long.format(pattern: String, zone: String) =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone(zone) }.format(this)

fun Long.time(timeZone: String): String = format("HH:mm", timeZone)

/**
 * Uses the device's default zone, unlike catchupUrl, which formats in the server's zone.
 */
fun Program.timeRange() = start.time(TimeZone.getDefault().id) + " - " + end.time(TimeZone.getDefault().id)

fun Program.catchupUrl(user: User, server: Server, channelId: Int, start: Long, end: Long, extension: String = "ts"): String? {
    // A negative start or end means the programme's own; e.g. 10:00 to 10:30 is 1,800,000 ms, so
    // 30 minutes go into the path. An end not after the start gives null.
    val from = if (start < 0) this.start else start
    val to = if (end < 0) this.end else end
    return if (to <= from) null else
        "${server.url}timeshift/${user.username}/${user.password}/${(to - from) / 60000}/${from.format("yyyy-MM-dd:HH-mm", server.timezone)}/$channelId.$extension"
}
