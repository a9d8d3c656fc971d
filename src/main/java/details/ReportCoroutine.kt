/*
 * Builds a Report from the arguments and sends it through the content repository without switching
 * dispatchers.
 */
package details

import com.pakdevslab.dataprovider.models.Report

suspend fun reportCoroutine(viewModel: DetailsViewModel, streamId: Int, author: String, type: String, reason: String): Unit {
    val model = viewModel
    val report = Report(author, streamId, type, reason)
    model.contentRepository.sendReport(report)
    return Unit
}
