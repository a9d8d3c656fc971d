/*
 * Parses the string with a US-locale pattern into epoch milliseconds; text that does not match
 * throws ParseException.
 */
package utils

import java.text.SimpleDateFormat
import java.util.Locale

fun String.toTimeMillis(pattern: String): Long = SimpleDateFormat(pattern, Locale.US).parse(this)!!.time
