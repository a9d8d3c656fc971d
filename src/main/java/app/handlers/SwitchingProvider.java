package app.handlers;

import com.pakdevslab.androidiptv.main.home.HomeFragment;
import com.pakdevslab.androidiptv.views.MovieController;

import app.category.CategoryFragment;
import details.DetailsFragment;
import app.home.HomeViewModel;
import app.callbacks2.LiveTvFragment;
import app.livetv.viewmodel.LiveTvViewModel;
import app.season.SeasonFragment;
import app.settings.SettingsFragment;
import d6.s_2;

/**
 * Supplies an object chosen by a fixed id. Any id outside 0 to 5 takes the default branch instead
 * of failing.
 */
public final class SwitchingProvider implements r6.a_2 {

    public final int providerId;

    public SwitchingProvider(int i) {
        this.providerId = i;
    }

    // The static reads below only make sure the owning class is initialized.
    @Override
    public final Object c() {
        // Each call returns a new instance, except ids 2 and 4, which both return the shared
        // s_2.a.
        switch (this.providerId) {
            case 0:
                y6.j_2<Object>[] filePickerProperties = FilePickerFragment.delegatedProperties;
                return new FileAdapter();
            case 1:
                y6.j_2<Object>[] liveTvProperties = LiveTvFragment.delegatedProperties;
                return new LiveTvViewModel();
            case 2:
                return s_2.a;
            case 3:
                int homeFragmentId = HomeFragment.id;
                return new HomeViewModel();
            case 4:
                int movieControllerId = MovieController.id;
                return s_2.a;
            case 5:
                int categoryFragmentId = CategoryFragment.id;
                return new DetailsFragment();
            default:
                int seasonFragmentId = SeasonFragment.id;
                return new SettingsFragment();
        }
    }
}
