/*
 * Formatting helpers for programmes: a time in a given pattern, a duration in whole minutes, and a
 * catch-up URL built by Program.catchupUrl from the programme's own channel id.
 */
package util

import com.pakdevslab.dataprovider.models.Program
import com.pakdevslab.dataprovider.models.Server
import com.pakdevslab.dataprovider.models.User
import format.catchupUrl
import java.text.SimpleDateFormat

fun formatTime(time: Long, timeFormat: String): String = SimpleDateFormat(timeFormat).format(time)

/**
 * Integer division drops the remainder; for example, a span of 5,430,000 ms gives "90 min".
 */
fun formatDuration(program: Program) = "${(program.end - program.start) / 60000} min"

fun buildCatchupUrl(program: Program, user: User, server: Server, format: String, start: Long, end: Long) =
    program.catchupUrl(user, server, program.channelId, start, end, format)
