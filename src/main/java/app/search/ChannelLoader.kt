/*
 * Fetches the channel by id and posts it to channelLiveData.
 */
package app.search

suspend fun SearchViewModel.loadChannel(channelId: Int) = let { viewModel ->
    val channel = viewModel.channelRepository
        .getChannel(channelId)
    viewModel.channelLiveData.postValue(channel)
}
