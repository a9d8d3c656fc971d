/*
 * Fetches a series by id on the IO dispatcher, then postValue delivers it from any thread.
 */
package app.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.loadSeries(seriesId: Int) =
    seriesLiveData.postValue(withContext(Dispatchers.IO) { seriesRepository.getSeries(seriesId) })
