package app.ui.callbacks;

/**
 * Injector of AuthFragment: it has no injected fields, so it declares nothing.
 */
public interface AuthFragmentComponent {
}
