package app.search

suspend fun loadChannel(viewModel: SearchViewModel, channelId: Int) {
    val channel = viewModel.channelRepository
        .getChannel(channelId)
    // postValue lets this run off the main thread, and observers see only the latest value.
    viewModel.channelLiveData.postValue(channel)
}
