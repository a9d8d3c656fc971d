package util

import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.dataprovider.models.Server
import com.pakdevslab.dataprovider.models.User
import java.text.SimpleDateFormat
import java.util.TimeZone

fun formatTime(time: Long, timeFormat: String): String = SimpleDateFormat(timeFormat).format(time)

fun formatDuration(program: Program) = "${(program.end - program.start) / 60000} min"

fun buildCatchupUrl(program: Program, user: User, server: Server, format: String, start: Long, end: Long): String? {
    val from = if (start < 0) program.start else start
    val to = if (end < 0) program.end else end
    val time = SimpleDateFormat("yyyy-MM-dd:HH-mm").apply { timeZone = TimeZone.getTimeZone(server.timezone) }.format(from)
    return if (to <= from) null else "${server.url}timeshift/${user.username}/${user.password}/${(to - from) / 60000}/$time/${program.channelId}.$format"
}
