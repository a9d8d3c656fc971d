package app.di;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
  public final ActivityRetainedComponentImpl retainedImpl = this;

    /**
     * The container component, singletonComponent.
     */
    public final SingletonComponent singletonComponent;

    public final F5.d_2<v5.a_2> provider;

  public ActivityRetainedComponentImpl(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    this.provider = F5.a_2.a(new SupplierProvider<>());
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
      implements F5.d_2<T> {

    @Override
    public final T get() {
      // A new MainThreadCallbacks is built on every get(). The cast is unchecked, so T must be
      // MainThreadCallbacks or a supertype.
      return (T) new hilt.MainThreadCallbacks();
    }
  }
}
