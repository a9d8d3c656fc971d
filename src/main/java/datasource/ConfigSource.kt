package datasource

/**
 * Where the data layer reads the provider's configuration from.
 */
interface ConfigSource {
    /** The address of the provider's server. */
    val serverUrl: String
}
