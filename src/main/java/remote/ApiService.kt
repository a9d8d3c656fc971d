package remote

import datasource.ConfigSource
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Talks HTTP to the provider's server at the address the settings give.
 */
class ApiService(private val config: ConfigSource) {

    /**
     * The body of a GET of [path] under the server's address, signed with the stored login;
     * IOException unless it answers 2xx.
     */
    fun get(path: String): String = request(path, null)

    /** POSTs [body] as JSON to [path], signed like [get]; IOException unless it answers 2xx. */
    fun post(path: String, body: JSONObject): String = request(path, body)

    private fun request(path: String, body: JSONObject?): String {
        val login = "username=${encode(config.username.orEmpty())}&password=${encode(config.password.orEmpty())}"
        val url = config.serverUrl.trimEnd('/') + "/" + path + (if ('?' in path) "&" else "?") + login
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            if (connection.responseCode / 100 != 2) {
                throw HttpError(connection.responseCode)
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    fun getObject(path: String) = JSONObject(get(path))

    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    fun getArray(path: String) = JSONArray(get(path))

    /** The server answered with [code] instead of 200. */
    class HttpError(val code: Int) : IOException("HTTP $code")
}
