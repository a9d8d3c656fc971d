/*
 * Builds objects on demand from a fixed integer id: invoke() switches on providerId to create an
 * adapter, a view model or a fragment, or return Unit.
 */
package app.handlers;

import details.DetailsFragment;
import app.home.HomeViewModel;
import app.livetv.viewmodel.LiveTvViewModel;
import app.settings.SettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingProvider implements Function0<Object> {

    /**
     * Fixed at construction, so one provider always yields the same kind of object.
     */
    public final int providerId;

    public SwitchingProvider(int i) {
        this.providerId = i;
    }

    @Override
    public final Object invoke() {
        // Each call returns a new instance, except ids 2 and 4, which both return the shared
        // Unit.INSTANCE.
        switch (this.providerId) {
            case 0:
                return new FileAdapter();
            case 1:
                return new LiveTvViewModel();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return new HomeViewModel();
            case 4:
                return Unit.INSTANCE;
            case 5:
                return new DetailsFragment();
            // Any id outside 0–5, negatives included, yields a SettingsFragment.
            default:
                return new SettingsFragment();
        }
    }
}
