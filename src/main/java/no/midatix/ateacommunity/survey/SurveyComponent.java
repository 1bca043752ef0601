/*
 * Dagger component that takes bindings from AppComponent plus the profile and survey modules and
 * injects them into a SurveyPresenter.
 */
package no.midatix.ateacommunity.survey;

import dagger.Component;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.survey.SurveyModule;

@Component(dependencies = AppComponent.class, modules = {UserProfileRepositoryModule.class, SurveyModule.class})
public interface SurveyComponent {

    void inject(SurveyPresenter surveyPresenter);
}
