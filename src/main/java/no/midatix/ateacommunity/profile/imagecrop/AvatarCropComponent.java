/*
 * Fills AvatarCropFragment's injected fields, drawing shared bindings from AppComponent and the
 * profile repository from UserProfileRepositoryModule.
 */
package no.midatix.ateacommunity.profile.imagecrop;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;

@Component(
        dependencies = {AppComponent.class,},
        modules = {UserProfileRepositoryModule.class,}
)
public interface AvatarCropComponent {
    AvatarCropFragment inject(AvatarCropFragment fragment);
}
