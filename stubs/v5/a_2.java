package v5;

/**
 * Stand-in for Hilt's ActivityRetainedLifecycle (shrunk name): the lifecycle of an activity's
 * retained component. hilt.MainThreadCallbacks is the one this app builds.
 */
public interface a_2 {
}
