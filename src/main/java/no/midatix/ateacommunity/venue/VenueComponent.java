package no.midatix.ateacommunity.venue;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;

/**
 * Component for {@link VenueFragment}.
 */
@Component(
        dependencies = AppComponent.class,
        modules = {
                EventRepositoryModule.class,
                UserProfileRepositoryModule.class,
                VenueModule.class
        }
)
public interface VenueComponent {

    /**
     * Injects data into the fragment.
     *
     * @param target the target
     * @return the injected target
     */
    VenueFragment inject(VenueFragment target);

}
