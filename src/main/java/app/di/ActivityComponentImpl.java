/*
 * Activity-scoped injector that keeps the singleton and retained-activity components it was built
 * with and hands their objects to activities. Its view model method builds a fixed map of class
 * names and pairs it with a builder over the same two parent components. The fragment-builder
 * method passes the singleton component and this component onward, so fragments reach the same
 * graph. Injection methods read the singleton's providers at the moment they are called.
 */
package app.di;

import B0.f0_2;

import com.pakdevslab.androidiptv.app.main.MainActivity;
import com.pakdevslab.androidiptv.start.StartActivity;

import com.google.common.collect.ImmutableMap;

public final class ActivityComponentImpl extends ActivityComponent {
  /**
   * Self reference, stored into the f0_2 builder in d() as the parent activity component.
   */
  public final ActivityComponentImpl activityComponent = this;

    /**
     * The container component, singletonComponent.
     */
    public final SingletonComponent singletonComponent;

    /**
     * The container component, activityRetainedComponent.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Both parents are stored as given. Later calls read providers through them, so nothing is
   * captured at construction time.
   */
  public ActivityComponentImpl(SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final A5.a_2.c_2 a() {
    // The 45 passed to the builder must equal the number of keys added below. Change both together
    // when a view model is added or removed.
    // View model keys, looked up by class name
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(45);
    // All 45 entries share this one TRUE value, so the entries differ only in their keys.
    Boolean enabled = Boolean.TRUE;
    builder.put("app.handlers.FilePickerViewModel", enabled);
    builder.put("z3.b", enabled);
    builder.put("K3.d", enabled);
    builder.put("app.ui.callbacks.AuthViewModel", enabled);
    builder.put("I4.g", enabled);
    builder.put("c4.c", enabled);
    builder.put("com.pakdevslab.androidiptv.player.catchup.a", enabled);
    builder.put("C3.h", enabled);
    builder.put("d4.a", enabled);
    builder.put("M3.e", enabled);
    builder.put("Q3.i", enabled);
    builder.put("y4.a", enabled);
    builder.put("u4.b", enabled);
    builder.put("i4.c", enabled);
    builder.put("T3.i", enabled);
    builder.put("app.dialogs.SettingsViewModel", enabled);
    builder.put("V3.r", enabled);
    builder.put("com.pakdevslab.androidiptv.main.home.a", enabled);
    builder.put("n4.i", enabled);
    builder.put("m4.j", enabled);
    builder.put("T4.d", enabled);
    builder.put("H3.j", enabled);
    builder.put("j4.d", enabled);
    builder.put("I3.r", enabled);
    builder.put("N4.c", enabled);
    builder.put("U4.f", enabled);
    builder.put("Y3.f", enabled);
    builder.put("P4.h", enabled);
    builder.put("B4.p", enabled);
    builder.put("O3.e", enabled);
    builder.put("recording.RecordingViewModel", enabled);
    builder.put("C4.e", enabled);
    builder.put("app.search.SearchViewModel", enabled);
    builder.put("k4.e", enabled);
    builder.put("com.pakdevslab.androidiptv.player.series.b", enabled);
    builder.put("s4.g", enabled);
    builder.put("D4.g", enabled);
    builder.put("w4.e", enabled);
    builder.put("F4.e", enabled);
    builder.put("W4.e", enabled);
    builder.put("l4.a", enabled);
    builder.put("G4.k", enabled);
    builder.put("X4.e", enabled);
    builder.put("J4.f", enabled);
    builder.put("E4.e", enabled);
    // buildOrThrow throws IllegalArgumentException if any key was put twice, so every class name
    // above must be unique.
    ImmutableMap keys = builder.buildOrThrow();
    // The map is rebuilt on every call to a() and is not cached; callers get a new wrapper each
    // time.
    F5.b_2 lazyKeys = new F5.b_2<>(keys);
    // The view model builder receives the two parent components, not this activity component.
    ViewModelComponentBuilder viewModelComponentBuilder =
        new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
    return new A5.a_2.c_2(lazyKeys, viewModelComponentBuilder);
  }

  @Override
  public final void injectStartActivity(StartActivity startActivity) {
    // The navigator is fetched from the singleton's provider each time a start activity is
    // injected.
    startActivity.navigator = singletonComponent.navigatorProvider.get();
  }

  @Override
  public final void injectMainActivity(MainActivity mainActivity) {
    mainActivity.navigator = singletonComponent.navigatorProvider.get();
    // Each of the four fields gets one get() per injection. Whether instances are shared across
    // activities depends on how the singleton's providers are built.
    mainActivity.appResources = singletonComponent.appResourcesProvider.get();
    mainActivity.socialResources = singletonComponent.socialResourcesProvider.get();
    mainActivity.player = singletonComponent.playbackControllerProvider.get();
  }

  @Override
  public final f0_2 d() {
    // A new builder is made on every call, and fields a and b are set to the singleton component
    // and this activity component.
    f0_2 fragmentBuilder = new f0_2(0);
    fragmentBuilder.a = singletonComponent;
    fragmentBuilder.b = activityComponent;
    return fragmentBuilder;
  }

  public static final class ActivityComponentConstants {
    public static final int DEFAULT_INDEX = 0;
  }
}
