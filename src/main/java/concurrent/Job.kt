package concurrent

/** A cancellable piece of work: a coroutine job. */
typealias Job = kotlinx.coroutines.Job
