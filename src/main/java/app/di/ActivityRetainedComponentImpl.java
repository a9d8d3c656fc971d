package app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
  public final ActivityRetainedComponentImpl retainedImpl = this;

    /**
     * The container component, singletonComponent.
     */
    public final SingletonComponent singletonComponent;

    public final Provider<v5.a_2> provider;

  public ActivityRetainedComponentImpl(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    this.provider = DoubleCheck.provider(new SupplierProvider<>());
  }

  @Override
  public final V0.c_2 a() {
    // Each call creates a new V0.c_2 bound to this retained component.
    return new V0.c_2(singletonComponent, retainedImpl);
  }

  @Override
  public final v5.a_2 b() {
    return provider.get();
  }

  public static final class SupplierProvider<T>
      implements Provider<T> {

    @Override
    public final T get() {
      // A new MainThreadCallbacks is built on every get(). The cast is unchecked, so T must be
      // MainThreadCallbacks or a supertype.
      return (T) new hilt.MainThreadCallbacks();
    }
  }
}
