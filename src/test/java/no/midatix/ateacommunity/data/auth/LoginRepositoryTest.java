/*
 * Checks that LoginRepository reports no login at first and saves a token pair that a separate
 * AuthenticationManager can read. It also checks that logOut ends the login.
 */
package no.midatix.ateacommunity.data.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;

@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest {

    @Test
    public void keepsTheTokenPairUntilLogOut() {
        AppComponent component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        Gson gson = component.provideGson();
        LoginRepository repository = new LoginRepository(
                new AuthenticationManager(component.provideContext(), gson), null);
        assertFalse(repository.isAuthenticated());

        // The only caller passes (refresh, access), which is the order AuthenticationManager stores.
        repository.saveToken("refresh-1", "access-1");
        // A second manager reads the stored values, so this shows the pair was persisted and not
        // only kept in the repository.
        AuthenticationManager manager = new AuthenticationManager(component.provideContext(), gson);
        assertTrue(repository.isAuthenticated());
        // The header is "Bearer " followed by the access token.
        assertEquals("Bearer access-1", manager.getTokenHeader());
        assertEquals("refresh-1", manager.getRefreshToken());

        repository.logOut();
        assertFalse(repository.isAuthenticated());
    }
}
