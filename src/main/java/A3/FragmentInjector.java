package A3;

/**
 * Injector of the auth package's fragments: AuthFragment's.
 */
public interface FragmentInjector extends app.ui.callbacks.AuthFragmentComponent {
}
