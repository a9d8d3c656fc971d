package app.search

/**
 * Runs the DAO search again on each call, with the trimmed query wrapped in percent signs. For
 * example, "  news " becomes "%news%".
 */
class SearchQuerySource(
    private val viewModel: SearchViewModel,
    private val query: String
) : Function0<Any?> {

    override fun invoke(): Any? {
        return viewModel.searchDao.dao.search(
            "%${query.trim()}%"
        )
    }
}
