package app.search;

/**
 * Injector of this package's fragments: they have no injected fields, so it declares nothing.
 */
public interface FragmentInjector {
}
