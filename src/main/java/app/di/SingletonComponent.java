/*
 * Builds the application-wide object graph by hand. Every provider except the player manager's
 * wraps its factory in DoubleCheck, so the object is created on the first get() and reused after
 * that. Providers call each other only when invoked, so settings and the API service are built
 * only when something that needs them is first requested. The user, category and sync repositories
 * are not cached: their static helpers build a new one per call over the shared settings and API
 * service. a() hands out activity-retained components.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.pakdevslab.androidiptv.app.IPTVApplication;
import com.pakdevslab.androidiptv.app.main.AppResources;
import com.pakdevslab.androidiptv.app.main.Navigator;
import com.pakdevslab.androidiptv.app.main.SocialResources;
import com.pakdevslab.dataprovider.local.DPDatabase;

import I3.PlaybackController;
import dao.EpgDao;
import dagger.internal.DoubleCheck;
import datasource.RemoteSource;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import remote.ApiService;
import repository.AuthRepository;
import repository.CategoryRepository;
import repository.ChannelRepository;
import repository.PlaylistRepository;
import repository.SyncRepository;
import repository.UserRepository;
import settings.AppSettings;
import settings.DeviceSettings;

/**
 * The application component: the application-wide objects, each built once on first use, and
 * the builder of the activities' retained components.
 */
public final class SingletonComponent extends ServiceComponent {
    public final ApplicationContextModule applicationContextModule;

    public final Provider<DPDatabase> databaseProvider;
    public final Provider<AppSettings> settingsProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<ChannelRepository> channelRepositoryProvider;
    public final Provider<CoroutineDispatcher> dispatcherProvider;
    public final Provider<PlaybackController> playbackControllerProvider;
    public final Provider<PlaylistRepository> playlistRepositoryProvider;
    public final Provider<DeviceSettings> deviceSettingsProvider;
    public final Provider<RemoteSource> remoteSourceProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<AppResources> appResourcesProvider;
    public final Provider<SocialResources> socialResourcesProvider;
    /** Not scoped: every get() builds a new player manager. */
    public final Provider<K5.a_2> playerManagerProvider;

    /**
     * Each provider is assigned after the providers its lambda reads. Java requires a blank final
     * field named in a lambda inside the constructor to be assigned before that lambda, so
     * reordering these lines would not compile.
     */
    public SingletonComponent(Application application) {
        applicationContextModule = new ApplicationContextModule(application);
        // The Application itself is the context given to the database, the settings and each
        // player manager.
        Context context = application;
        // The Room database file "dataprovider.db" opens lazily on the first get(); epgDao() and
        // every consumer share this one instance.
        databaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(context, DPDatabase.class, "dataprovider.db").build());
        settingsProvider = DoubleCheck.provider(() -> new AppSettings(context));
        apiServiceProvider = DoubleCheck.provider(() -> new ApiService(settingsProvider.get()));
        authRepositoryProvider = DoubleCheck.provider(() -> new AuthRepository(apiServiceProvider.get(), settingsProvider.get()));
        channelRepositoryProvider = DoubleCheck.provider(() -> new ChannelRepository(apiServiceProvider.get(), settingsProvider.get()));
        // Dispatchers.IO is what the graph hands out as its background dispatcher.
        dispatcherProvider = DoubleCheck.provider(() -> Dispatchers.getIO());
        playbackControllerProvider = DoubleCheck.provider(PlaybackController::new);
        playlistRepositoryProvider = DoubleCheck.provider(() -> new PlaylistRepository(settingsProvider.get()));
        deviceSettingsProvider = DoubleCheck.provider(() -> new DeviceSettings(context));
        remoteSourceProvider = DoubleCheck.provider(() -> new RemoteSource(apiServiceProvider.get()));
        navigatorProvider = DoubleCheck.provider(Navigator::new);
        appResourcesProvider = DoubleCheck.provider(AppResources::new);
        socialResourcesProvider = DoubleCheck.provider(SocialResources::new);
        playerManagerProvider = () -> new K5.a_2(context);
    }

    /**
     * The first call builds the shared database, then each call returns its EPG DAO.
     */
    public EpgDao epgDao() {
        return databaseProvider.get().epgDao();
    }

    /**
     * Each call gives a new UserRepository; only the settings object inside it is shared.
     */
    public static UserRepository userRepository(SingletonComponent component) {
        return new UserRepository(component.settingsProvider.get());
    }

    /**
     * Each call gives a new CategoryRepository over the shared API service and settings.
     */
    public static CategoryRepository categoryRepository(SingletonComponent component) {
        return new CategoryRepository(component.apiServiceProvider.get(), component.settingsProvider.get());
    }

    /**
     * Each call gives a new SyncRepository over the shared API service and settings.
     */
    public static SyncRepository syncRepository(SingletonComponent component) {
        return new SyncRepository(component.apiServiceProvider.get(), component.settingsProvider.get());
    }

    @Override
    public void inject(IPTVApplication app) {
        // The application has no injected fields.
    }

    @Override
    public boolean b() {
        return false;
    }

    /**
     * Nothing is cached here: two calls return two independent retained components over this one.
     */
    @Override
    public Object a() {
        return new ActivityRetainedComponentImpl(this);
    }

    /** The application context. */
    public static final class ApplicationContextModule {
        public final Context applicationContext;

        ApplicationContextModule(Context context) {
            this.applicationContext = context;
        }
    }
}
