/*
 * Registers the view models of one view model scope and builds each of them on request. Forty-five
 * SwitchingProvider fields each carry a distinct id from 0 to 44. providerMap pairs each provider
 * with a string key in a Guava ImmutableMap, and that map is rebuilt on every read. When a
 * provider's get runs, it switches on its id, collects that view model's constructor arguments
 * from the shared singletonComponent, either through its providers and static functions or through
 * the companion helpers, and then constructs the view model. The companion helpers assemble
 * repositories from DAOs taken from the database provider and return a new repository on every
 * call, and nothing built in this class is cached.
 */
package app.di

import B4.p

import dagger.hilt.android.internal.Contexts

import I3.PlaybackController

import kotlinx.coroutines.CoroutineDispatcher

import android.app.Application
import android.content.Context

import com.pakdevslab.dataprovider.local.DPDatabase
import com.pakdevslab.recording.RecordingRepository

import dao.CatalogDao
import dao.EpisodeProgressDao
import dao.FavoriteDao
import dao.MovieDao
import dao.RecentDao
import dao.ReminderDao
import dao.SeriesDao
import dao.WatchProgressDao

import datasource.ConfigSource
import datasource.RemoteSource
import javax.inject.Provider

import com.google.common.collect.ImmutableMap

import remote.ApiService

import repository.AuthRepository
import repository.CatalogRepository
import repository.CategoryRepository
import repository.ChannelRepository
import repository.EpgRepository
import repository.FavoriteRepository
import repository.MovieRepository
import repository.PlaylistRepository
import repository.RecentRepository
import repository.ReminderRepository
import repository.SeriesRepository
import repository.SyncRepository
import repository.UserRepository
import repository.WatchProgressRepository

import settings.AppSettings
import settings.DeviceSettings

/**
 * Builds the view models of one view model scope.
 * Each view model is created by a [SwitchingProvider] chosen by its id.
 */
class AppComponent(
    val singletonComponent: SingletonComponent,
    activityRetainedComponent: ActivityRetainedComponentImpl
) : ViewModelComponentBase() {

    object Constants {
        const val INDEX = 0
    }

    /**
     * The third argument is the id that SwitchingProvider.get switches on, and these fields run
     * from 0 to 44 in declaration order with no gaps or repeats. singletonComponent is a
     * constructor property, so it is already assigned when these initializers run, and each
     * provider receives the real reference.
     */
    val z4cProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 0)
    val z3bProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 1)
    val K3dProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 2)
    val A3gProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 3)
    val I4gProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 4)
    val c4cProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 5)
    /**
     * Field names such as catchupProvider, homeProvider and seriesProvider are tied to their keys
     * only through the providerMap entries. The id alone decides what get builds.
     */
    val catchupProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 6)
    val C3hProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 7)
    val d4aProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 8)
    val M3eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 9)
    val Q3iProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 10)
    val y4aProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 11)
    val u4bProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 12)
    val i4cProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 13)
    val T3iProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 14)
    val A4jProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 15)
    val V3rProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 16)
    val homeProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 17)
    val n4iProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 18)
    val m4jProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 19)
    val T4dProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 20)
    val H3jProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 21)
    val j4dProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 22)
    val I3rProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 23)
    val N4cProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 24)
    val U4fProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 25)
    val Y3fProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 26)
    val P4hProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 27)
    val B4pProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 28)
    val O3eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 29)
    val o4fProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 30)
    val C4eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 31)
    val q4lProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 32)
    val k4eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 33)
    val seriesProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 34)
    val s4gProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 35)
    val D4gProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 36)
    val w4eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 37)
    val F4eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 38)
    @JvmField val W4eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 39)
    val l4aProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 40)
    val G4kProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 41)
    val X4eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 42)
    val J4fProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 43)
    /**
     * 44 is the highest id that get handles. A new provider would take 45 and needs a matching
     * branch in get; otherwise its first get call reaches the else branch and throws
     * AssertionError(45).
     */
    val E4eProvider: SwitchingProvider<Any> = SwitchingProvider(singletonComponent, this, 44)

    /**
     * No scope entries are registered, so every read returns an empty ImmutableMap.
     */
    override val scope: ImmutableMap<*, *>
        get() = ImmutableMap.of<Any, Any>()

    // View model providers keyed by the view model class name
    override val providerMap: F5.b_2<*>
        get() {
            // The 45 passed to the builder below must equal the number of entries added.
            // Adding or removing a view model means changing that count and the provider list
            // together.
            // This getter builds a new map on every access, so callers that read it repeatedly pay
            // for 45 insertions each time.
            val builder = ImmutableMap.builderWithExpectedSize<String, Any>(45)
            // Each key must be paired with the provider whose id builds that view model. For
            // example, "app.handlers.FilePickerViewModel" goes to z4cProvider, which is id 0, and id 0
            // constructs FilePickerViewModel.
            // Pairing a key with the wrong provider hands out the wrong view model under that
            // name.
            builder.put("app.handlers.FilePickerViewModel", z4cProvider)
            // The key and the provider id must agree in every entry. For example, "z3.b" goes to
            // z3bProvider, which is id 1, and that branch builds a z3.b from the Application, the
            // settings and a new ReminderRepository.
            builder.put("z3.b", z3bProvider)
            builder.put("K3.d", K3dProvider)
            // ImmutableMap keeps insertion order, so iterating the finished map visits keys in the
            // order of these put calls. Lookups by key do not depend on this order.
            builder.put("app.ui.callbacks.AuthViewModel", A3gProvider)
            builder.put("I4.g", I4gProvider)
            builder.put("c4.c", c4cProvider)
            // Most keys are short, but some are full names. A lookup must use exactly the
            // string written here.
            builder.put("com.pakdevslab.androidiptv.player.catchup.a", catchupProvider)
            builder.put("C3.h", C3hProvider)
            builder.put("d4.a", d4aProvider)
            builder.put("M3.e", M3eProvider)
            builder.put("Q3.i", Q3iProvider)
            builder.put("y4.a", y4aProvider)
            builder.put("u4.b", u4bProvider)
            builder.put("i4.c", i4cProvider)
            builder.put("T3.i", T3iProvider)
            // "app.dialogs.SettingsViewModel" maps to A4jProvider, which is id 15. A provider's
            // field name does not have to resemble its key, because only the id decides what gets
            // built.
            builder.put("app.dialogs.SettingsViewModel", A4jProvider)
            builder.put("V3.r", V3rProvider)
            builder.put("com.pakdevslab.androidiptv.main.home.a", homeProvider)
            builder.put("n4.i", n4iProvider)
            builder.put("m4.j", m4jProvider)
            builder.put("T4.d", T4dProvider)
            builder.put("H3.j", H3jProvider)
            builder.put("j4.d", j4dProvider)
            builder.put("I3.r", I3rProvider)
            builder.put("N4.c", N4cProvider)
            builder.put("U4.f", U4fProvider)
            builder.put("Y3.f", Y3fProvider)
            builder.put("P4.h", P4hProvider)
            builder.put("B4.p", B4pProvider)
            builder.put("O3.e", O3eProvider)
            // "recording.RecordingViewModel" resolves through o4fProvider to id 30. That branch
            // builds the view model from the Application, a new RecordingRepository and the
            // channel repository.
            builder.put("recording.RecordingViewModel", o4fProvider)
            builder.put("C4.e", C4eProvider)
            builder.put("app.search.SearchViewModel", q4lProvider)
            builder.put("k4.e", k4eProvider)
            // This key leads to seriesProvider, which is id 34. That branch takes no
            // SeriesRepository, only settings, watch progress, users, recents and the dispatcher.
            builder.put("com.pakdevslab.androidiptv.player.series.b", seriesProvider)
            builder.put("s4.g", s4gProvider)
            builder.put("D4.g", D4gProvider)
            builder.put("w4.e", w4eProvider)
            builder.put("F4.e", F4eProvider)
            builder.put("W4.e", W4eProvider)
            builder.put("l4.a", l4aProvider)
            builder.put("G4.k", G4kProvider)
            builder.put("X4.e", X4eProvider)
            builder.put("J4.f", J4fProvider)
            // E4.e is the forty-fifth entry, which matches the expected size given to the builder.
            // Each of the ids 0 through 44 appears exactly once in this list.
            builder.put("E4.e", E4eProvider)
            // buildOrThrow throws IllegalArgumentException if two put calls share a key. Because
            // the map is rebuilt on each read, every access to providerMap would then throw. Two
            // different keys pointing to one provider would not throw.
            val map = builder.buildOrThrow()
            // The finished map is wrapped in F5.b_2 and returned, and that wrapper is also created
            // anew on every read.
            return F5.b_2(map)
        }

    /**
     * These helpers build repositories for the branches in SwitchingProvider.get. Each call
     * constructs a new repository, so a view model that needs several repositories, and two view
     * models built one after another, receive separate instances. Call them by their return type,
     * since that is what each one produces.
     */
    companion object {

        /**
         * Returns a FavoriteRepository built from the database's favoriteDao and the api service,
         * both taken from the singleton component at call time. Branches 2, 9, 12, 14, 16, 17, 26,
         * 29, 32, 35, 37 and 43 call it.
         */
        @JvmStatic
        fun provideFavoriteDao(component: AppComponent): FavoriteRepository {
            val database: DPDatabase = component.singletonComponent.databaseProvider.get()
            val favoriteDao: FavoriteDao = database.favoriteDao()
            F5.c_2.e(favoriteDao)
            return FavoriteRepository(favoriteDao, component.singletonComponent.apiServiceProvider.get())
        }

        /**
         * Returns a RecentRepository whose only dependency is the database's recentDao. It takes
         * no api service and no config source.
         */
        @JvmStatic
        fun provideChannelDao(component: AppComponent): RecentRepository {
            val database: DPDatabase = component.singletonComponent.databaseProvider.get()
            val recentDao: RecentDao = database.recentDao()
            F5.c_2.e(recentDao)
            return RecentRepository(recentDao)
        }

        /**
         * Returns a MovieRepository. settingsProvider's value is typed ConfigSource here but
         * AppSettings in SwitchingProvider.get, so whatever that provider yields must satisfy both
         * types.
         */
        @JvmStatic
        fun provideSettingsDao(component: AppComponent): MovieRepository {
            val singleton = component.singletonComponent
            val configSource: ConfigSource = singleton.settingsProvider.get()
            val apiService: ApiService = singleton.apiServiceProvider.get()
            val database: DPDatabase = singleton.databaseProvider.get()
            val movieDao: MovieDao = database.movieDao()
            F5.c_2.e(movieDao)
            // The constructor takes the config source, the api service and the DAO in that order.
            // provideEpgDao builds SeriesRepository with the same three-part shape.
            return MovieRepository(configSource, apiService, movieDao)
        }

        /**
         * Returns an EpgRepository. Its DAO comes from singleton.epgDao(), not from a DPDatabase
         * fetched through databaseProvider as in the other helpers.
         */
        @JvmStatic
        fun provideEpgRepository(component: AppComponent): EpgRepository {
            val singleton = component.singletonComponent
            return EpgRepository(singleton.settingsProvider.get(), singleton.apiServiceProvider.get(), singleton.epgDao())
        }

        /**
         * Returns a SeriesRepository built from the config source, the api service and the
         * database's seriesDao, in the same way provideSettingsDao builds MovieRepository.
         */
        @JvmStatic
        fun provideEpgDao(component: AppComponent): SeriesRepository {
            val singleton = component.singletonComponent
            val configSource: ConfigSource = singleton.settingsProvider.get()
            val apiService: ApiService = singleton.apiServiceProvider.get()
            val database: DPDatabase = singleton.databaseProvider.get()
            val seriesDao: SeriesDao = database.seriesDao()
            F5.c_2.e(seriesDao)
            return SeriesRepository(configSource, apiService, seriesDao)
        }

        /**
         * Returns a WatchProgressRepository that needs two DAOs, one for watch progress and one
         * for episode progress, passed in that order.
         */
        @JvmStatic
        fun provideWatchProgressRepository(component: AppComponent): WatchProgressRepository {
            val singleton = component.singletonComponent
            val database: DPDatabase = singleton.databaseProvider.get()
            val watchProgressDao: WatchProgressDao = database.watchProgressDao()
            F5.c_2.e(watchProgressDao)
            // A second databaseProvider.get() supplies the episode DAO instead of reusing
            // database. The two DAOs come from one database object only if that provider returns
            // the same object on each call.
            val otherDatabase: DPDatabase = singleton.databaseProvider.get()
            val episodeProgressDao: EpisodeProgressDao = otherDatabase.episodeProgressDao()
            F5.c_2.e(episodeProgressDao)
            return WatchProgressRepository(watchProgressDao, episodeProgressDao)
        }
    }

    /**
     * Implements Provider for one id. get builds a fresh view model and all its unscoped
     * dependencies on each call, with nothing cached here.
     */
    class SwitchingProvider<T>(
        val singletonComponent: SingletonComponent,
        val appComponent: AppComponent,
        val id: Int
    ) : Provider<T> {

        /**
         * The cast to T is unchecked because T is erased at runtime. Every provider in
         * AppComponent is a SwitchingProvider<Any>, so the cast cannot fail here. If a key and an
         * id were mismatched, the error would appear as a ClassCastException in a caller that
         * casts the result to a specific view model class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // singleton and component.singletonComponent are the same reference, because
            // AppComponent passes its own singletonComponent into every provider. Branches may
            // read either one.
            val component = appComponent
            val singleton = singletonComponent
            val id = this.id
            // Each branch fetches its dependencies in the order written and then calls the view
            // model's constructor, passing arguments by position. Any id outside 0 to 44 falls
            // through to the else branch, which throws an AssertionError carrying that id.
            return when (id) {
                0 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    app.handlers.FilePickerViewModel(settings) as T
                }
                // This branch builds a ReminderRepository inline from the database's reminderDao
                // instead of through a companion helper. Branch 16 repeats the same steps, so a
                // change to how ReminderRepository is built must be made in both places.
                1 -> {
                    // The Application is obtained through Hilt's Contexts helper from the
                    // application context held by applicationContextModule.
                    val application: Application = Contexts.getApplication(singleton.applicationContextModule.applicationContext)
                    F5.c_2.e(application)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val database: DPDatabase = component.singletonComponent.databaseProvider.get()
                    val reminderDao: ReminderDao = database.reminderDao()
                    F5.c_2.e(reminderDao)
                    val reminderRepository = ReminderRepository(reminderDao)
                    z3.b(application, settings, reminderRepository) as T
                }
                // userRepository and categoryRepository come from static functions on
                // SingletonComponent, not from its provider fields. This branch also gets a fresh
                // FavoriteRepository from provideFavoriteDao.
                2 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val categoryRepository: CategoryRepository = SingletonComponent.categoryRepository(singleton)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    K3.d(userRepository, categoryRepository, favoriteRepository, dispatcher) as T
                }
                // Only this branch and branch 21 read authRepositoryProvider. Here the auth
                // repository is paired with settings and no dispatcher.
                3 -> {
                    val authRepository: AuthRepository = singleton.authRepositoryProvider.get()
                    val settings: AppSettings = singleton.settingsProvider.get()
                    app.ui.callbacks.AuthViewModel(authRepository, settings) as T
                }
                4 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    I4.g(userRepository, channelRepository, dispatcher) as T
                }
                // provideEpgRepository builds a new EpgRepository for this branch. Branches 6, 7,
                // 16, 18, 19, 23 and 29 each build their own in the same way.
                5 -> {
                    val epgRepository: EpgRepository = AppComponent.provideEpgRepository(component)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    c4.c(epgRepository, channelRepository, dispatcher) as T
                }
                // This branch needs settings, channels, a new EpgRepository and the playback
                // controller. Branches 19 and 37 are the only other branches that read
                // playbackControllerProvider.
                6 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val epgRepository: EpgRepository = AppComponent.provideEpgRepository(component)
                    val playbackController: PlaybackController = singleton.playbackControllerProvider.get()
                    com.pakdevslab.androidiptv.player.catchup.a(settings, channelRepository, epgRepository, playbackController) as T
                }
                7 -> {
                    // The dependencies are created but not passed to the view model
                    AppComponent.provideEpgRepository(component)
                    singleton.channelRepositoryProvider.get()
                    C3.h() as T
                }
                // Only branches 8, 27 and 28 read playlistRepositoryProvider.
                8 -> {
                    val playlistRepository: PlaylistRepository = singleton.playlistRepositoryProvider.get()
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    d4.a(playlistRepository, settings, dispatcher) as T
                }
                // This branch uses the same dependencies as branch 2, except that the channel
                // repository replaces the category repository and comes first in the constructor.
                9 -> {
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    M3.e(channelRepository, userRepository, favoriteRepository, dispatcher) as T
                }
                // Branches 13 and 33 use the same two dependencies in the same order to build
                // different classes. The distinct ids are the only thing that keeps these keys
                // apart.
                10 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    Q3.i(userRepository, dispatcher) as T
                }
                11 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    y4.a(userRepository, settings, dispatcher) as T
                }
                // The locals are fetched in a different order from the u4.b parameter list, which
                // starts with the dispatcher. Fetch order only changes when each repository is
                // constructed; what must stay correct is the position of each argument in the
                // constructor call.
                12 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val recentRepository: RecentRepository = AppComponent.provideChannelDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    u4.b(dispatcher, settings, favoriteRepository, recentRepository, userRepository, watchProgressRepository) as T
                }
                13 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    i4.c(userRepository, dispatcher) as T
                }
                // This branch has nine dependencies. Five of them, the favorite, movie, series,
                // watch-progress and recent repositories, are new instances from the companion
                // helpers on every call of get.
                14 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val movieRepository: MovieRepository = AppComponent.provideSettingsDao(component)
                    val seriesRepository: SeriesRepository = AppComponent.provideEpgDao(component)
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    val recentRepository: RecentRepository = AppComponent.provideChannelDao(component)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    T3.i(userRepository, favoriteRepository, channelRepository, movieRepository, seriesRepository, watchProgressRepository, dispatcher, recentRepository, settings) as T
                }
                15 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    app.dialogs.SettingsViewModel(settings) as T
                }
                // This branch has nine constructor arguments, including a new RecordingRepository
                // and a new ReminderRepository. The application context is read twice: once to
                // resolve the Application, and once as the plain Context given to
                // RecordingRepository.
                16 -> {
                    val application: Application = Contexts.getApplication(singleton.applicationContextModule.applicationContext)
                    F5.c_2.e(application)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val epgRepository: EpgRepository = AppComponent.provideEpgRepository(component)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val context: Context = singleton.applicationContextModule.applicationContext
                    F5.c_2.e(context)
                    val recordingRepository = RecordingRepository(context)
                    val database: DPDatabase = component.singletonComponent.databaseProvider.get()
                    val reminderDao: ReminderDao = database.reminderDao()
                    F5.c_2.e(reminderDao)
                    val reminderRepository = ReminderRepository(reminderDao)
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    V3.r(application, settings, channelRepository, epgRepository, favoriteRepository, recordingRepository, reminderRepository, userRepository, dispatcher) as T
                }
                // This branch has ten constructor arguments, the most of any branch, with settings
                // last on the continuation line. Five of them are new repositories from the
                // companion helpers.
                17 -> {
                    val categoryRepository: CategoryRepository = SingletonComponent.categoryRepository(singleton)
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val movieRepository: MovieRepository = AppComponent.provideSettingsDao(component)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val seriesRepository: SeriesRepository = AppComponent.provideEpgDao(component)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val recentRepository: RecentRepository = AppComponent.provideChannelDao(component)
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    val settings: AppSettings = singleton.settingsProvider.get()
                    com.pakdevslab.androidiptv.main.home.a(categoryRepository, userRepository, movieRepository, favoriteRepository, seriesRepository, channelRepository, recentRepository, watchProgressRepository, dispatcher,
                            settings) as T
                }
                18 -> {
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val epgRepository: EpgRepository = AppComponent.provideEpgRepository(component)
                    n4.i(channelRepository, epgRepository) as T
                }
                // Like branch 6, this branch combines settings, channels, EPG data and the
                // playback controller. It also takes the dispatcher, in fourth position.
                19 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val epgRepository: EpgRepository = AppComponent.provideEpgRepository(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    val playbackController: PlaybackController = singleton.playbackControllerProvider.get()
                    m4.j(settings, channelRepository, epgRepository, dispatcher, playbackController) as T
                }
                20 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    // The second argument is always null here. T4.d must accept null in that
                    // position.
                    T4.d(settings, null) as T
                }
                // This branch shares authRepositoryProvider with branch 3 and adds the dispatcher.
                21 -> {
                    val authRepository: AuthRepository = singleton.authRepositoryProvider.get()
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    H3.j(authRepository, settings, dispatcher) as T
                }
                // Nothing is fetched first, and the constructor takes no arguments.
                22 -> j4.d() as T
                // Only this branch reads syncRepository and deviceSettingsProvider. Its eight
                // arguments start with the Application and end with the dispatcher.
                23 -> {
                    val application: Application = Contexts.getApplication(singleton.applicationContextModule.applicationContext)
                    F5.c_2.e(application)
                    val syncRepository: SyncRepository = SingletonComponent.syncRepository(singleton)
                    val epgRepository: EpgRepository = AppComponent.provideEpgRepository(component)
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val deviceSettings: DeviceSettings = singleton.deviceSettingsProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    I3.r(application, syncRepository, epgRepository, userRepository, channelRepository, settings, deviceSettings, dispatcher) as T
                }
                // Only this branch reads remoteSourceProvider, and the value it provides is the
                // sole constructor argument.
                24 -> {
                    val remoteSource: RemoteSource = singleton.remoteSourceProvider.get()
                    N4.c(remoteSource) as T
                }
                25 -> {
                    val movieRepository: MovieRepository = AppComponent.provideSettingsDao(component)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val recentRepository: RecentRepository = AppComponent.provideChannelDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    U4.f(movieRepository, settings, userRepository, watchProgressRepository, recentRepository, dispatcher) as T
                }
                // Branches 25 and 26 both start from a new MovieRepository. This branch also adds
                // a FavoriteRepository, and the two constructors order their shared arguments
                // differently.
                26 -> {
                    val movieRepository: MovieRepository = AppComponent.provideSettingsDao(component)
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val recentRepository: RecentRepository = AppComponent.provideChannelDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    Y3.f(movieRepository, userRepository, favoriteRepository, watchProgressRepository, settings, recentRepository, dispatcher) as T
                }
                // This branch combines playlists, channels and settings, with no dispatcher.
                27 -> {
                    val playlistRepository: PlaylistRepository = singleton.playlistRepositoryProvider.get()
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val settings: AppSettings = singleton.settingsProvider.get()
                    P4.h(playlistRepository, channelRepository, settings) as T
                }
                28 -> {
                    val playlistRepository: PlaylistRepository = singleton.playlistRepositoryProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    // p comes from the B4 import, and "B4.p" in providerMap points to this id.
                    p(playlistRepository, dispatcher) as T
                }
                // This branch takes a new EpgRepository alongside the user and favorite
                // repositories. Unlike branches 5 and 6, it fetches no channel repository.
                29 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val epgRepository: EpgRepository = AppComponent.provideEpgRepository(component)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    O3.e(userRepository, favoriteRepository, epgRepository, settings, dispatcher) as T
                }
                // This branch builds RecordingRepository from the application Context, as branch
                // 16 does, so each call of get creates another one.
                30 -> {
                    val application: Application = Contexts.getApplication(singleton.applicationContextModule.applicationContext)
                    F5.c_2.e(application)
                    val context: Context = singleton.applicationContextModule.applicationContext
                    F5.c_2.e(context)
                    val recordingRepository = RecordingRepository(context)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    recording.RecordingViewModel(application, recordingRepository, channelRepository) as T
                }
                // Ids 0, 15, 31, 36, 39 and 44 each take settings as their only argument, so which
                // class gets built depends only on the id.
                31 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    C4.e(settings) as T
                }
                // This branch builds CatalogRepository inline with the same config source, api
                // service and DAO shape as the movie and series helpers. Only this branch reads
                // catalogDao, and it reads the database through component.singletonComponent,
                // which is the same object as singleton.
                32 -> {
                    val componentSingleton = component.singletonComponent
                    val configSource: ConfigSource = componentSingleton.settingsProvider.get()
                    val apiService: ApiService = componentSingleton.apiServiceProvider.get()
                    val database: DPDatabase = componentSingleton.databaseProvider.get()
                    val catalogDao: CatalogDao = database.catalogDao()
                    F5.c_2.e(catalogDao)
                    val catalogRepository = CatalogRepository(configSource, apiService, catalogDao)
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val movieRepository: MovieRepository = AppComponent.provideSettingsDao(component)
                    val seriesRepository: SeriesRepository = AppComponent.provideEpgDao(component)
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    app.search.SearchViewModel(catalogRepository, userRepository, channelRepository, movieRepository, seriesRepository, watchProgressRepository, settings, favoriteRepository, dispatcher) as T
                }
                33 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    k4.e(userRepository, dispatcher) as T
                }
                34 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val recentRepository: RecentRepository = AppComponent.provideChannelDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    com.pakdevslab.androidiptv.player.series.b(settings, watchProgressRepository, userRepository, recentRepository, dispatcher) as T
                }
                // This branch uses a new SeriesRepository from provideEpgDao, together with
                // watch-progress, favorite and recent repositories that are also built fresh on
                // each call.
                35 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val seriesRepository: SeriesRepository = AppComponent.provideEpgDao(component)
                    val watchProgressRepository: WatchProgressRepository = AppComponent.provideWatchProgressRepository(component)
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val recentRepository: RecentRepository = AppComponent.provideChannelDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    s4.g(userRepository, seriesRepository, watchProgressRepository, favoriteRepository, settings, recentRepository, dispatcher) as T
                }
                36 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    D4.g(settings) as T
                }
                // This branch combines the user and category repositories with the playback
                // controller and a new FavoriteRepository.
                37 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val categoryRepository: CategoryRepository = SingletonComponent.categoryRepository(singleton)
                    val playbackController: PlaybackController = singleton.playbackControllerProvider.get()
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    w4.e(settings, userRepository, categoryRepository, playbackController, favoriteRepository, dispatcher) as T
                }
                // Like branches 1, 16, 23 and 30, this branch resolves the Application from the
                // application context. Here the Application is paired only with the user
                // repository.
                38 -> {
                    val application: Application = Contexts.getApplication(singleton.applicationContextModule.applicationContext)
                    F5.c_2.e(application)
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    F4.e(application, userRepository) as T
                }
                39 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    W4.e(settings) as T
                }
                // The user repository is the only argument, and it comes from a new call to
                // SingletonComponent.userRepository on each get.
                40 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    l4.a(userRepository) as T
                }
                41 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val channelRepository: ChannelRepository = singleton.channelRepositoryProvider.get()
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    // G4.k, like every branch, constructs the class its key names.
                    G4.k(userRepository, channelRepository, dispatcher) as T
                }
                // This branch takes only the category repository and settings; no user repository
                // is fetched.
                42 -> {
                    val categoryRepository: CategoryRepository = SingletonComponent.categoryRepository(singleton)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    X4.e(categoryRepository, settings) as T
                }
                // This branch uses the same sources as branch 37 without the playback controller,
                // and the constructor takes them in a different order.
                43 -> {
                    val userRepository: UserRepository = SingletonComponent.userRepository(singleton)
                    val categoryRepository: CategoryRepository = SingletonComponent.categoryRepository(singleton)
                    val settings: AppSettings = singleton.settingsProvider.get()
                    val favoriteRepository: FavoriteRepository = AppComponent.provideFavoriteDao(component)
                    val dispatcher: CoroutineDispatcher = singleton.dispatcherProvider.get()
                    J4.f(userRepository, categoryRepository, settings, favoriteRepository, dispatcher) as T
                }
                44 -> {
                    val settings: AppSettings = singleton.settingsProvider.get()
                    E4.e(settings) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
