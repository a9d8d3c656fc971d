package app.di;

import B0.f0_2;

import com.pakdevslab.androidiptv.app.main.MainActivity;
import com.pakdevslab.androidiptv.start.StartActivity;

import j3.K_2;
import j3.t_2;

/**
 * Activity-level component. It keeps the singleton and activity-retained components it was built
 * from and passes them to the view-model and fragment builders it creates.
 */
public final class ActivityComponentImpl extends ActivityComponent {
  public final ActivityComponentImpl activityComponent = this;

    /**
     * The container component, singletonComponent.
     */
    public final SingletonComponent singletonComponent;

    /**
     * The container component, activityRetainedComponent.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ActivityComponentImpl(SingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public final A5.a_2.c_2 a() {
    // The 45 passed here must equal the number of keys added below. Change both together when a
    // view model is added or removed.
    F5.c_2.d(45, "expectedSize");
    // View model keys, looked up by class name
    t_2.a_2 builder = new t_2.a_2<>(45);
    // Every key maps to the same TRUE value, so only which class names are present carries
    // meaning.
    Boolean enabled = Boolean.TRUE;
    builder.b("app.handlers.FilePickerViewModel", enabled);
    builder.b("z3.b", enabled);
    builder.b("K3.d", enabled);
    builder.b("app.ui.callbacks.AuthViewModel", enabled);
    builder.b("I4.g", enabled);
    builder.b("c4.c", enabled);
    builder.b("com.pakdevslab.androidiptv.player.catchup.a", enabled);
    builder.b("C3.h", enabled);
    builder.b("d4.a", enabled);
    builder.b("M3.e", enabled);
    builder.b("Q3.i", enabled);
    builder.b("y4.a", enabled);
    builder.b("u4.b", enabled);
    builder.b("i4.c", enabled);
    builder.b("T3.i", enabled);
    builder.b("app.dialogs.SettingsViewModel", enabled);
    builder.b("V3.r", enabled);
    builder.b("com.pakdevslab.androidiptv.main.home.a", enabled);
    builder.b("n4.i", enabled);
    builder.b("m4.j", enabled);
    builder.b("T4.d", enabled);
    builder.b("H3.j", enabled);
    builder.b("j4.d", enabled);
    builder.b("I3.r", enabled);
    builder.b("N4.c", enabled);
    builder.b("U4.f", enabled);
    builder.b("Y3.f", enabled);
    builder.b("P4.h", enabled);
    builder.b("B4.p", enabled);
    builder.b("O3.e", enabled);
    builder.b("recording.RecordingViewModel", enabled);
    builder.b("C4.e", enabled);
    builder.b("app.search.SearchViewModel", enabled);
    builder.b("k4.e", enabled);
    builder.b("com.pakdevslab.androidiptv.player.series.b", enabled);
    builder.b("s4.g", enabled);
    builder.b("D4.g", enabled);
    builder.b("w4.e", enabled);
    builder.b("F4.e", enabled);
    builder.b("W4.e", enabled);
    builder.b("l4.a", enabled);
    builder.b("G4.k", enabled);
    builder.b("X4.e", enabled);
    builder.b("J4.f", enabled);
    builder.b("E4.e", enabled);
    // A fresh key set and a fresh ViewModelComponentBuilder are built on every call. Nothing is
    // cached between callers.
    K_2 keys = builder.a();
    F5.b_2 lazyKeys = new F5.b_2<>(keys);
    ViewModelComponentBuilder viewModelComponentBuilder =
        new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
    return new A5.a_2.c_2(lazyKeys, viewModelComponentBuilder);
  }

  @Override
  public final void injectStartActivity(StartActivity startActivity) {
    // The value is taken from the singleton provider at injection time, not when this component is
    // created.
    startActivity.navigator = singletonComponent.navigatorProvider.get();
  }

  @Override
  public final void injectMainActivity(MainActivity mainActivity) {
    mainActivity.navigator = singletonComponent.navigatorProvider.get();
    mainActivity.appResources = singletonComponent.appResourcesProvider.get();
    mainActivity.socialResources = singletonComponent.socialResourcesProvider.get();
    mainActivity.player = singletonComponent.playbackControllerProvider.get();
  }

  @Override
  public final f0_2 d() {
    // The returned builder gets the singleton component and this activity component, so fragment
    // scopes nest under the current activity.
    f0_2 fragmentBuilder = new f0_2(0);
    fragmentBuilder.a = singletonComponent;
    fragmentBuilder.b = activityComponent;
    return fragmentBuilder;
  }

  public static final class ActivityComponentConstants {
    public static final int DEFAULT_INDEX = 0;
  }
}
