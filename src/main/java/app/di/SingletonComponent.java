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
import datasource.RemoteSource;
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

    public final F5.d_2<DPDatabase> databaseProvider;
    public final F5.d_2<AppSettings> settingsProvider;
    public final F5.d_2<ApiService> apiServiceProvider;
    public final F5.d_2<AuthRepository> authRepositoryProvider;
    public final F5.d_2<ChannelRepository> channelRepositoryProvider;
    public final F5.d_2<CoroutineDispatcher> dispatcherProvider;
    public final F5.d_2<PlaybackController> playbackControllerProvider;
    public final F5.d_2<PlaylistRepository> playlistRepositoryProvider;
    public final F5.d_2<DeviceSettings> deviceSettingsProvider;
    public final F5.d_2<RemoteSource> remoteSourceProvider;
    public final F5.d_2<Navigator> navigatorProvider;
    public final F5.d_2<AppResources> appResourcesProvider;
    public final F5.d_2<SocialResources> socialResourcesProvider;
    /** Not scoped: every get() builds a new player manager. */
    public final F5.d_2<K5.a_2> playerManagerProvider;

    public SingletonComponent(Application application) {
        applicationContextModule = new ApplicationContextModule(application);
        Context context = application;
        databaseProvider = F5.a_2.a(() -> Room.databaseBuilder(context, DPDatabase.class, "dataprovider.db").build());
        settingsProvider = F5.a_2.a(() -> new AppSettings(context));
        apiServiceProvider = F5.a_2.a(() -> new ApiService(settingsProvider.get()));
        authRepositoryProvider = F5.a_2.a(() -> new AuthRepository(apiServiceProvider.get(), settingsProvider.get()));
        channelRepositoryProvider = F5.a_2.a(() -> new ChannelRepository(apiServiceProvider.get(), settingsProvider.get()));
        dispatcherProvider = F5.a_2.a(() -> Dispatchers.getIO());
        playbackControllerProvider = F5.a_2.a(PlaybackController::new);
        playlistRepositoryProvider = F5.a_2.a(() -> new PlaylistRepository(settingsProvider.get()));
        deviceSettingsProvider = F5.a_2.a(() -> new DeviceSettings(context));
        remoteSourceProvider = F5.a_2.a(() -> new RemoteSource(apiServiceProvider.get()));
        navigatorProvider = F5.a_2.a(Navigator::new);
        appResourcesProvider = F5.a_2.a(AppResources::new);
        socialResourcesProvider = F5.a_2.a(SocialResources::new);
        playerManagerProvider = () -> new K5.a_2(context);
    }

    public EpgDao epgDao() {
        return databaseProvider.get().epgDao();
    }

    public static UserRepository userRepository(SingletonComponent component) {
        return new UserRepository(component.settingsProvider.get());
    }

    public static CategoryRepository categoryRepository(SingletonComponent component) {
        return new CategoryRepository(component.apiServiceProvider.get(), component.settingsProvider.get());
    }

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
