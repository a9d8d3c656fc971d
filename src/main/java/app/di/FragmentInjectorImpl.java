/*
 * Fragment-level injector that fills fields of player fragments and custom views from the
 * singleton component. View model lookups go back to the activity component it was built under.
 * Some fragments receive the player manager provider itself and resolve it later, while others
 * receive an instance fetched at injection time. Every custom view gets its navigator field from
 * the social resources provider. The multiscreen fragment is the only one given newly constructed
 * objects instead of provider results.
 */
package app.di;

import android.content.Context;

import com.pakdevslab.androidiptv.main.MainFragmentMobile;
import com.pakdevslab.androidiptv.main.MainFragmentTV;
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment;
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment;
import com.pakdevslab.androidiptv.multiscreen.MultiscreenFragment;
import com.pakdevslab.androidiptv.player.catchup.CatchupPlayerFragment;
import com.pakdevslab.androidiptv.player.local.LocalPlayerFragment;
import com.pakdevslab.androidiptv.player.movies.MoviePlayerFragment;
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment;

public final class FragmentInjectorImpl extends FragmentComponent {
  public final SingletonComponent singletonComponent;

  public final ActivityComponentImpl activityComponent;

  public final E5.c_2 builder;

  /**
   * All three parents are stored exactly as passed, with no checks.
   */
  public FragmentInjectorImpl(SingletonComponent singletonComponent,
      ActivityComponentImpl activityComponent, E5.c_2 builder) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
    this.builder = builder;
  }

  /**
   * Delegates to the activity component, which rebuilds its key map on every call, so each call
   * here gets a fresh result.
   */
  @Override
  public final A5.a_2.c_2 a() {
    return activityComponent.a();
  }

  @Override
  public final hilt.HiltViewModelFactories.FactoryComponent getHiltViewModelFactory() {
    // Splits the result into its fields a and b to build the factory component, so each call
    // yields a new factory component.
    A5.a_2.c_2 factories = a();
    return new hilt.HiltViewModelFactories.FactoryComponent(factories.a, factories.b);
  }

  @Override
  public final void injectLocalPlayerFragment(LocalPlayerFragment fragment) {
    // Stores the provider rather than an instance, so the fragment resolves the player manager
    // only when it calls get(). The live controller and main fragments instead receive a resolved
    // instance.
    fragment.playerManager = singletonComponent.playerManagerProvider;
  }

  @Override
  public final void injectSeriesPlayerFragment(SeriesPlayerFragment fragment) {
    fragment.playerManager = singletonComponent.playerManagerProvider;
  }

  @Override
  public final void injectPlayerOverlay(w4.PlayerOverlay overlay) {
    // The navigator field is filled from socialResourcesProvider, as in every custom-view injector
    // in this class.
    overlay.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectChannelView(j4.ChannelView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectLiveControllerFragment(LiveControllerFragment fragment) {
    // Resolved here at injection time, unlike the provider-typed fields set for the local, series,
    // movie and catch-up player fragments.
    fragment.playerManager = singletonComponent.playerManagerProvider.get();
  }

  @Override
  public final void injectEpgView(epg.EpgView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectSeasonView(k4.SeasonView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectMainFragmentTV(MainFragmentTV fragment) {
    fragment.playerManager = singletonComponent.playerManagerProvider.get();
  }

  @Override
  public final void injectLivePlayerFragment(LivePlayerFragment fragment) {
    fragment.playerManager = singletonComponent.playerManagerProvider.get();
  }

  @Override
  public final void injectMovieListView(movielist.MovieListView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectCarouselView(c4.CarouselView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectMainFragmentMobile(MainFragmentMobile fragment) {
    fragment.playerManager = singletonComponent.playerManagerProvider.get();
  }

  @Override
  public final void injectGridView(grid.GridView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectMoviePlayerFragment(MoviePlayerFragment fragment) {
    fragment.playerManager = singletonComponent.playerManagerProvider;
  }

  @Override
  public final void injectMultiscreenFragment(MultiscreenFragment fragment) {
    // Two separate K5.a_2 objects are built from the application context, one per player field, so
    // the two fields do not share an instance.
    SingletonComponent singletonComponent = this.singletonComponent;
    Context context = singletonComponent.applicationContextModule.applicationContext;
    // F5.c_2.e is called on the context before each construction, and its return value is ignored.
    F5.c_2.e(context);
    fragment.playerManagerVLC = new K5.a_2(context);
    // The context is read again from the same module field rather than reused from the first read.
    context = singletonComponent.applicationContextModule.applicationContext;
    F5.c_2.e(context);
    fragment.playerManagerExo = new K5.a_2(context);
  }

  @Override
  public final void injectCatchupPlayerFragment(CatchupPlayerFragment fragment) {
    fragment.playerManager = singletonComponent.playerManagerProvider;
  }

  @Override
  public final void injectSearchView(i4.SearchView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }

  @Override
  public final void injectProgressView(progress.ProgressView view) {
    view.navigator = singletonComponent.socialResourcesProvider.get();
  }
}
