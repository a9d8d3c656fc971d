package datasource

/**
 * Where the data layer reads the provider's address and the user's login from.
 */
interface ConfigSource {
    val serverUrl: String
    val username: String?
    val password: String?
    val sortOrder: com.pakdevslab.dataprovider.models.SortOrder2
}
